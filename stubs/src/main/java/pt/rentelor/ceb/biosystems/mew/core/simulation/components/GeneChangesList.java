/*
 * Stand-in for mew's gene changes list (not served by any registry): expression level by gene id,
 * 0.0 meaning knocked out.
 */
package pt.rentelor.ceb.biosystems.mew.core.simulation.components;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pt.rentelor.ceb.biosystems.mew.utilities.datastructures.pair.Pair;

public class GeneChangesList extends LinkedHashMap<String, Double> {

	private static final long serialVersionUID = 1L;

	public GeneChangesList(List<String> knockoutGenes) {
		for (String gene : knockoutGenes)
			put(gene, 0.0);
	}

	public List<Pair<String, Double>> getPairsList() {
		List<Pair<String, Double>> pairs = new ArrayList<Pair<String, Double>>();
		for (Map.Entry<String, Double> e : entrySet())
			pairs.add(new Pair<String, Double>(e.getKey(), e.getValue()));
		return pairs;
	}
}
