/*
 * Stand-in for the host workbench's builder of SteadyStateSimulationResultBox elements (not served by any registry); the
 * plug-in only registers it.
 */
package org.optflux.simulation.saveload.serializers;

import org.optflux.core.saveloadproject.abstractions.AbstractBuilder;
import org.optflux.simulation.datatypes.simulation.SteadyStateSimulationResultBox;

public class SimulationResultSerializer extends AbstractBuilder<SteadyStateSimulationResultBox> {
}
