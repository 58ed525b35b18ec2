/*
 * Stand-in for mew's mixed-integer problem formulation (not served by any registry); here only its
 * class names the kind of problem a method solves.
 */
package pt.rentelor.ceb.biosystems.mew.solvers.lp;

public class MILPProblem extends LPProblem {
}
