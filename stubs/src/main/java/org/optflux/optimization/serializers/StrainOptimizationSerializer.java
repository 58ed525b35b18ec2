/*
 * Stand-in for the host workbench's builder of strain optimization results (not served by any
 * registry); the plug-in only registers it.
 */
package org.optflux.optimization.serializers;

import org.optflux.core.saveloadproject.abstractions.AbstractBuilder;
import org.optflux.optimization.datatypes.StrainOptimizationResultDatatype;

public class StrainOptimizationSerializer extends AbstractBuilder<StrainOptimizationResultDatatype> {
}
