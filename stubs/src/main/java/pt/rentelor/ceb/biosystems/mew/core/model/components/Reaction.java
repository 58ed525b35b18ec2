/*
 * Stand-in for mew's model reaction (not served by any registry): the stoichiometry (metabolite id
 * to coefficient, negative for consumed), the flux limits and the gene rule of one reaction.
 */
package pt.rentelor.ceb.biosystems.mew.core.model.components;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class Reaction implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private Map<String, Double> stoichiometry = new LinkedHashMap<String, Double>();
	private ReactionConstraint constraints;
	private String geneRule;

	public Reaction(String id, Map<String, Double> stoichiometry, ReactionConstraint constraints, String geneRule) {
		this.id = id;
		this.stoichiometry.putAll(stoichiometry);
		this.constraints = constraints;
		this.geneRule = geneRule;
	}

	public String getId() {
		return id;
	}

	public Map<String, Double> getStoichiometry() {
		return stoichiometry;
	}

	public ReactionConstraint getConstraints() {
		return constraints;
	}

	/** The Boolean rule over gene ids (AND/OR/NOT or &amp;, |, !), or null when no gene is needed. */
	public String getGeneRule() {
		return geneRule;
	}

	public String toString() {
		return id;
	}
}
