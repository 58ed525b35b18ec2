/*
 * Builds one Reaction per reaction id, giving it its column index and its bounds, and keeps a map
 * from id to Reaction for lookups by name. The metabolite array and the matrix are kept as passed,
 * with row i as metabolite i and column j as reaction j.
 */
package pt.rentelor.ceb.biosystems.mcslibrary.metabolic;

import java.util.HashMap;
import java.util.Map;

/**
 * A network given by its metabolite ids (rows), reaction ids (columns), stoichiometric matrix and
 * the lower and upper flux bound of each reaction.
 */
public class MetabolicNetwork extends AbstractMetabolicNetwork {

	private String[] metabolites;
	private Reaction[] reactions;
	private Map<String, Reaction> reactionsById = new HashMap<String, Reaction>();
	private double[][] matrix;

	/**
	 * lowerBounds and upperBounds need at least as many entries as there are reaction ids. With a
	 * repeated id, the map keeps the last Reaction, but both stay in the array.
	 */
	public MetabolicNetwork(String[] metabolites, String[] reactions, double[][] matrix, double[] lowerBounds, double[] upperBounds){
		this.metabolites = metabolites;
		this.matrix = matrix;
		this.reactions = new Reaction[reactions.length];
		for(int j = 0; j < reactions.length; j++){
			this.reactions[j] = new Reaction(reactions[j], j, lowerBounds[j], upperBounds[j]);
			reactionsById.put(reactions[j], this.reactions[j]);
		}
	}

	@Override
	public int getNumOfMetabolites(){
		return metabolites.length;
	}

	@Override
	public int getNumOfReactions(){
		return reactions.length;
	}

	@Override
	public Reaction getReaction(int index){
		return reactions[index];
	}

	@Override
	public Reaction getReaction(String id){
		Reaction r = reactionsById.get(id);
		// An unknown id throws instead of returning null.
		if(r == null)
			throw new IllegalArgumentException("No reaction " + id + " in the network");
		return r;
	}

	@Override
	public double getStoichValue(int metabolite, int reaction){
		return matrix[metabolite][reaction];
	}
}
