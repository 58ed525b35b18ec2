/*
 * Stand-in for the integrated-model library's model (not served by any registry): reactions with
 * stoichiometry, flux limits and gene rules, and the regulatory rules of the genes.
 */
package pt.rentelor.ceb.biosystems.reg4optfluxcore.integratedmodel.model;

import java.util.LinkedHashMap;
import java.util.Map;

import pt.rentelor.ceb.biosystems.mew.core.model.components.Reaction;
import pt.rentelor.ceb.biosystems.mew.core.model.components.ReactionConstraint;
import pt.rentelor.ceb.biosystems.mew.utilities.datastructures.map.indexedhashmap.IndexedHashMap;

public class IntegratedSteadyStateModel implements IIntegratedStedystateModel {

	private static final long serialVersionUID = 1L;

	private String id;
	private IndexedHashMap<String, Reaction> reactions = new IndexedHashMap<String, Reaction>();
	private IndexedHashMap<String, String> regulatoryRules = new IndexedHashMap<String, String>();

	public IntegratedSteadyStateModel(String id) {
		this.id = id;
	}

	/** Adds a reaction; coefficients[i] belongs to metabolites[i], negative for consumed. */
	public void addReaction(String reactionId, String[] metabolites, double[] coefficients, double lowerLimit, double upperLimit, String geneRule) {
		Map<String, Double> stoichiometry = new LinkedHashMap<String, Double>();
		for (int i = 0; i < metabolites.length; i++)
			stoichiometry.put(metabolites[i], coefficients[i]);
		reactions.put(reactionId, new Reaction(reactionId, stoichiometry, new ReactionConstraint(lowerLimit, upperLimit), geneRule));
	}

	public void addRegulatoryRule(String variable, String rule) {
		regulatoryRules.put(variable, rule);
	}

	public String getId() {
		return id;
	}

	public Map<String, Reaction> getReactions() {
		return reactions;
	}

	public Map<String, String> getRegulatoryRules() {
		return regulatoryRules;
	}
}
