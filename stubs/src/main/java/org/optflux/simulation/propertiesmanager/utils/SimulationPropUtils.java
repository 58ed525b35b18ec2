/*
 * Stand-in for the host workbench's simulation preferences (not served by any registry): the
 * solver chosen for a problem formulation.
 */
package org.optflux.simulation.propertiesmanager.utils;

import org.optflux.core.utils.InvalidFormulationException;

public class SimulationPropUtils {

	/** The preferred solver; the stand-in's preferences name one solver for every formulation. */
	public static final String SOLVER = "CLP";

	public static String getSolverFromFormulationClass(Class<?> formulation) throws InvalidFormulationException {
		if (formulation == null)
			throw new InvalidFormulationException("No problem formulation given");
		return SOLVER;
	}
}
