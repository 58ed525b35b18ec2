/*
 * Base class for scorers. It keeps the parameter map passed at construction and leaves score and
 * isAcceptableBranch from IScorer to subclasses.
 */
package pt.rentelor.ceb.biosystems.mcslibrary.minimality.scorestructures;

import java.util.List;
import java.util.Map;

public abstract class AbstractScorer<T extends AbstractScoreUnit> implements IScorer<T>{
	

	protected List<String> knockout;
	private boolean isRoot;
	private Map<String,Object> parameters;
	
	
	
	public AbstractScorer(Map<String,Object> parameters){
		this.parameters = parameters;
	}
	
	
}
