/*
 * Stand-in for the host workbench's strain optimization result element (not served by any
 * registry); the plug-in only names the class and hands it to the host's Pareto view.
 */
package org.optflux.optimization.datatypes;

public class StrainOptimizationResultDatatype {
}
