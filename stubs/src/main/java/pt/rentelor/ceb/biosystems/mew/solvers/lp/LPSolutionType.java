/*
 * Stand-in for mew's LP solution status (not served by any registry).
 */
package pt.rentelor.ceb.biosystems.mew.solvers.lp;

public enum LPSolutionType {
	OPTIMAL, INFEASIBLE, UNBOUNDED
}
