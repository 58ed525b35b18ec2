package pt.rentelor.ceb.biosystems.mcslibrary.metabolic;

/**
 * A reaction of a network: its id, its column in the stoichiometric matrix and its flux bounds.
 */
public class Reaction {

	private String id;
	private int index;
	private double lowerBound;
	private double upperBound;

	public Reaction(String id, int index, double lowerBound, double upperBound){
		this.id = id;
		this.index = index;
		this.lowerBound = lowerBound;
		this.upperBound = upperBound;
	}

	public String getId(){
		return id;
	}

	public int getIndex(){
		return index;
	}

	public double getLowerBound(){
		return lowerBound;
	}

	public double getUpperBound(){
		return upperBound;
	}
}
