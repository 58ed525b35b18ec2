/*
 * Stand-in for mew's steady-state simulation control center (not served by any registry): only
 * the lookup of the problem type a metabolic method solves.
 */
package pt.rentelor.ceb.biosystems.mew.core.simulation.components;

import pt.rentelor.ceb.biosystems.mew.solvers.lp.LPProblem;

public class SimulationSteadyStateControlCenter {

	public static final String FBA = "FBA";

	/** Flux balance analysis (an LP) is the one metabolic method these stand-ins solve. */
	public static Class<?> getProblemTypeFromMethod(String method) {
		if (FBA.equals(method))
			return LPProblem.class;
		throw new IllegalArgumentException("Metabolic method not supported: " + method + " (use " + FBA + ")");
	}
}
