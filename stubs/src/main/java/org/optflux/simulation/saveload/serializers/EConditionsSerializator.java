/*
 * Stand-in for the host workbench's builder of EnvironmentalConditionsDataType elements (not served by any registry); the
 * plug-in only registers it.
 */
package org.optflux.simulation.saveload.serializers;

import org.optflux.core.saveloadproject.abstractions.AbstractBuilder;
import org.optflux.simulation.datatypes.EnvironmentalConditionsDataType;

public class EConditionsSerializator extends AbstractBuilder<EnvironmentalConditionsDataType> {
}
