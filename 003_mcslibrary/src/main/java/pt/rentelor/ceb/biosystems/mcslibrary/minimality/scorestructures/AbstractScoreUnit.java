/*
 * Holds one node's result: a score, a cut score that the tree passes to its children as their
 * threshold, and the index of the root element the node stands for.
 */
package pt.rentelor.ceb.biosystems.mcslibrary.minimality.scorestructures;

public class AbstractScoreUnit {
	
	public double score;
	public double cutScore;
	private int index;
	
	
	public AbstractScoreUnit(double score, double cutScore, int index){
		this.score=score;
		this.cutScore=cutScore;
		this.index =index;
	}
	
	public int getIndex(){
		return this.index;
	}
	
	public double getScore(){
		return this.score;
	}
	
	public double getCutScore(){
		return this.cutScore;
	}
	
	/**
	 * Leaves the index unchanged.
	 */
	public void set(double score, double cutScore){
		this.score=score;
		this.cutScore=cutScore;
	}
	
	/**
	 * The tree passes its node level here, overwriting whatever index the scorer gave.
	 */
	public void setIndex(int level){
		this.index=level;
	}
	
	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append("Index ").append(this.index).append("; Score: ").append(this.score).append(" CutScore: ").append(this.cutScore);
		
		return sb.toString();
	}
	

}
