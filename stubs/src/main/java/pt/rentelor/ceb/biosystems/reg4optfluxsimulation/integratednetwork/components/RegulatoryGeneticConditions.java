/*
 * Stand-in for the integrated-simulation library's genetic conditions (not served by any
 * registry): the changes of metabolic genes (the inherited list) and of regulatory genes.
 */
package pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components;

import java.util.ArrayList;
import java.util.Map;

import pt.rentelor.ceb.biosystems.mew.core.simulation.components.GeneChangesList;
import pt.rentelor.ceb.biosystems.mew.core.simulation.components.GeneticConditions;

public class RegulatoryGeneticConditions extends GeneticConditions {

	private static final long serialVersionUID = 1L;

	private GeneChangesList regulatoryGenechangeList;

	public RegulatoryGeneticConditions(GeneChangesList metabolicGenes, GeneChangesList regulatoryGenes) {
		super(metabolicGenes);
		this.regulatoryGenechangeList = regulatoryGenes;
	}

	public GeneChangesList getRegulatoryGenechangeList() {
		return regulatoryGenechangeList;
	}

	/** The metabolic genes whose level is 0, i.e. knocked out. */
	public ArrayList<String> getMetabolicGenesKnockoutList() {
		ArrayList<String> genes = new ArrayList<String>();
		for (Map.Entry<String, Double> e : getGeneList().entrySet())
			if (e.getValue() == 0.0)
				genes.add(e.getKey());
		return genes;
	}
}
