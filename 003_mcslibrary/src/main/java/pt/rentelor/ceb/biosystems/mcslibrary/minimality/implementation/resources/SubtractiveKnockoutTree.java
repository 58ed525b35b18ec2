/*
 * Builds a tree of knockout lists by subtraction. The root node (level below zero) scores the
 * whole list, and each lower node drops one more element from it, at a higher index than its
 * parent's. buildAndCut adds children, removes those the scorer rejects against their parent, and
 * then recurses only into the children it kept. Each node is scored as it is created, using its
 * parent's cut score as the threshold, so a parent must be scored before its children are built.
 */
package pt.rentelor.ceb.biosystems.mcslibrary.minimality.implementation.resources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import pt.rentelor.ceb.biosystems.mcslibrary.datastructures.AbstractTree;
import pt.rentelor.ceb.biosystems.mcslibrary.minimality.scorestructures.AbstractScoreUnit;
import pt.rentelor.ceb.biosystems.mcslibrary.minimality.scorestructures.AbstractScorer;

public class SubtractiveKnockoutTree extends AbstractTree<AbstractScoreUnit>{
	
	
	private List<String> root;
	private int level;
	
	private AbstractScorer<AbstractScoreUnit> scorer;
	private Map<String,Object> parameters;
	
	public SubtractiveKnockoutTree(List<String> root, Map<String,Object> parameters,AbstractScorer<AbstractScoreUnit> scorer, int level, SubtractiveKnockoutTree parent ) {
		
		this.root=root;
		this.level=level;
		this.parameters=parameters;
		this.scorer=scorer;
		this.setParent(parent);
		this.initializeTree();
	}
	
	
	public void initializeTree(){
		// Gives the node a value that holds its level before scoring, because getKnockout reads
		// getIndex() from the values of the nodes on getPath().
		AbstractScoreUnit asu = new AbstractScoreUnit(0.0,0.0,level);
		this.setValue(asu);
		if(this.level<0){
			this.setValue(scorer.score(root, 0.0));
			// The unit the scorer returns can carry a different index, so the index is set back to
			// this node's level.
			this.getValue().setIndex(level);
			
		}else{
		
		this.setValue(scorer.score(getKnockout(), this.getParent().getValue().getCutScore()));
		this.getValue().setIndex(level);
		}

	}
	
	
	public void buildHorizontalBelow(){
		
		// Children take only indices after level, so each subset is built once. With four
		// elements, the root (-1) gets children 0 to 3, and a node at 1 gets children 2 and 3.
		for(int i = level+1; i<this.root.size(); i++){
			this.addChild(new SubtractiveKnockoutTree(root, parameters, scorer, i, this));
		}
		
	}
	
	public void cutNodesBelow(){
		Collection<AbstractTree<AbstractScoreUnit>> toRemove = new ArrayList<AbstractTree<AbstractScoreUnit>>();
		
		for(int i =0; i<this.getNumberOfChildren(); i++){
			
			// A rejected child is removed before the recursion in buildAndCut, so its subtree is
			// never built or scored.
			if(!scorer.isAcceptableBranch(this.getValue(), this.getChild(i).getValue()))
				toRemove.add(this.getChild(i));
		}
		
		this.removeAllChildren(toRemove);
		
	}
	
	public void buildAndCut(){
		this.buildHorizontalBelow();
		this.cutNodesBelow();
		for(int i =0; i<this.getNumberOfChildren(); i++)
			((SubtractiveKnockoutTree)this.getChild(i)).buildAndCut();
		
		
	}
	
	
	// Root elements minus those indexed along the path to this node
	public List<String> getKnockout(){
		
		List<String> s = new ArrayList<String>();
		List<AbstractTree<AbstractScoreUnit>> path = this.getPath();
		for(int i = 0; i<path.size(); i++){
			s.add(root.get(path.get(i).getValue().getIndex()));
		}
		
		// removeAll removes every equal string, so a name that appears twice in root goes entirely
		// once either copy is indexed.
		List<String> newRoot = new ArrayList<String>(root);
		newRoot.removeAll(s);
		return newRoot;	
	}
}
