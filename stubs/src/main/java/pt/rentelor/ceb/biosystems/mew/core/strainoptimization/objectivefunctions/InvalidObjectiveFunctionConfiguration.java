/*
 * Stand-in for mew's InvalidObjectiveFunctionConfiguration (not served by any registry).
 */
package pt.rentelor.ceb.biosystems.mew.core.strainoptimization.objectivefunctions;

public class InvalidObjectiveFunctionConfiguration extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidObjectiveFunctionConfiguration(String message) {
		super(message);
	}
}
