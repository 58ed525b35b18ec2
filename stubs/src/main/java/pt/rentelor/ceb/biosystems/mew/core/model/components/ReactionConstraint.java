/*
 * Stand-in for mew's ReactionConstraint (not served by any registry): the lower and upper flux
 * limits of a reaction.
 */
package pt.rentelor.ceb.biosystems.mew.core.model.components;

import java.io.Serializable;

public class ReactionConstraint implements Serializable {

	private static final long serialVersionUID = 1L;

	private double lowerLimit;
	private double upperLimit;

	public ReactionConstraint(double lowerLimit, double upperLimit) {
		this.lowerLimit = lowerLimit;
		this.upperLimit = upperLimit;
	}

	public double getLowerLimit() {
		return lowerLimit;
	}

	public double getUpperLimit() {
		return upperLimit;
	}
}
