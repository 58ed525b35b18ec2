/*
 * Stand-in for the regulatory-optimization library's number-of-knockouts objective function (not
 * served by any registry): maximise or minimise the number of knockouts.
 */
package pt.rentelor.ceb.biosystems.reg4optfluxoptimization.components.objectivefunctions;

import pt.rentelor.ceb.biosystems.mew.core.strainoptimization.objectivefunctions.IObjectiveFunction;

public class NumKnockoutsObjectiveFunctionRegulatory implements IObjectiveFunction {

	private static final long serialVersionUID = 1L;

	private boolean maximization;

	public NumKnockoutsObjectiveFunctionRegulatory(boolean maximization) {
		this.maximization = maximization;
	}

	public String getID() {
		return "NK";
	}

	public String toString() {
		return (maximization ? "Max" : "Min") + " number of knockouts";
	}
}
