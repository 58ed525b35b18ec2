/*
 * Stand-in for mew's FluxValueMap (not served by any registry): flux value by reaction id.
 */
package pt.rentelor.ceb.biosystems.mew.core.simulation.components;

import java.util.LinkedHashMap;

public class FluxValueMap extends LinkedHashMap<String, Double> {

	private static final long serialVersionUID = 1L;
}
