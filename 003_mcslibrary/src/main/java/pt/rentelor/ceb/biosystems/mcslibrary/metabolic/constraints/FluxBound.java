package pt.rentelor.ceb.biosystems.mcslibrary.metabolic.constraints;

import pt.rentelor.ceb.biosystems.mcslibrary.metabolic.Reaction;

/**
 * Bounds that replace a reaction's own bounds in one flux balance analysis. Double.MAX_VALUE as
 * upper (or -Double.MAX_VALUE as lower) bound means unbounded.
 */
public class FluxBound {

	private Reaction reaction;
	private double lower;
	private double upper;

	public FluxBound(Reaction reaction, double lower, double upper){
		this.reaction = reaction;
		this.lower = lower;
		this.upper = upper;
	}

	public Reaction getReaction(){
		return reaction;
	}

	public double getLower(){
		return lower;
	}

	public double getUpper(){
		return upper;
	}
}
