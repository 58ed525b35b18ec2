/*
 * Contract the knockout tree relies on: score a knockout list under a threshold, and decide
 * whether a child's unit keeps its branch.
 */
package pt.rentelor.ceb.biosystems.mcslibrary.minimality.scorestructures;

import java.util.List;

public interface IScorer<T extends AbstractScoreUnit> {

	public T score(List<String> knockout, double cutThreshold);
	public boolean isAcceptableBranch(AbstractScoreUnit parent, AbstractScoreUnit child);
	
	
}
