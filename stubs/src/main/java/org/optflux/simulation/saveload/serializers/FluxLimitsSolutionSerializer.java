/*
 * Stand-in for the host workbench's builder of FluxLimitsSolutionDataType elements (not served by any registry); the
 * plug-in only registers it.
 */
package org.optflux.simulation.saveload.serializers;

import org.optflux.core.saveloadproject.abstractions.AbstractBuilder;
import org.optflux.simulation.datatypes.algorithm.fva.FluxLimitsSolutionDataType;

public class FluxLimitsSolutionSerializer extends AbstractBuilder<FluxLimitsSolutionDataType> {
}
