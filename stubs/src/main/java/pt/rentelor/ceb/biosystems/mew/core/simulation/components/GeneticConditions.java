/*
 * Stand-in for mew's GeneticConditions (not served by any registry): the gene changes applied to a
 * model in a simulation.
 */
package pt.rentelor.ceb.biosystems.mew.core.simulation.components;

import java.io.Serializable;

public class GeneticConditions implements Serializable {

	private static final long serialVersionUID = 1L;

	private GeneChangesList geneList;

	public GeneticConditions(GeneChangesList geneList) {
		this.geneList = geneList;
	}

	public GeneChangesList getGeneList() {
		return geneList;
	}
}
