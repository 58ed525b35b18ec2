/*
 * Stand-in for mew's MapStringNum (not served by any registry): a number by name.
 */
package pt.rentelor.ceb.biosystems.mew.utilities.datastructures.map;

import java.util.LinkedHashMap;

public class MapStringNum extends LinkedHashMap<String, Double> {

	private static final long serialVersionUID = 1L;
}
