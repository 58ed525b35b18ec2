package pt.rentelor.ceb.biosystems.mcslibrary.metabolic;

public abstract class AbstractMetabolicNetwork {

	public abstract int getNumOfMetabolites();

	public abstract int getNumOfReactions();

	/** The reaction in column index of the stoichiometric matrix. */
	public abstract Reaction getReaction(int index);

	public abstract Reaction getReaction(String id);

	public abstract double getStoichValue(int metabolite, int reaction);
}
