/*
 * Stand-in for mew's EnvironmentalConditions (not served by any registry): flux limits, keyed by
 * reaction id, that replace the model's own limits in a simulation.
 */
package pt.rentelor.ceb.biosystems.mew.core.model.components;

import java.util.LinkedHashMap;

public class EnvironmentalConditions extends LinkedHashMap<String, ReactionConstraint> {

	private static final long serialVersionUID = 1L;

	public void addReactionConstraint(String reactionId, ReactionConstraint constraint) {
		put(reactionId, constraint);
	}
}
