/*
 * Stand-in for CPLEX's IloException (not served by any registry): the exception type only. Linear
 * programs are solved with commons-math3 instead.
 */
package ilog.concert;

public class IloException extends Exception {

	private static final long serialVersionUID = 1L;

	public IloException(String message) {
		super(message);
	}
}
