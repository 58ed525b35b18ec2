/*
 * Wraps a strain-optimization result set with a name and its project. Unlike the simulation boxes
 * beside it, it does not implement ISimulationResult, and getOptimizationResult does nothing but
 * forward to getResults.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated;

import org.optflux.core.datatypes.project.Project;

import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.AbstractDataBox;
import pt.rentelor.ceb.biosystems.mew.core.strainoptimization.optimizationresult.IStrainOptimizationResultSet;

public class StrainOptimizationWithRegulatoryEffectResultsBox extends AbstractDataBox<IStrainOptimizationResultSet> {

	public StrainOptimizationWithRegulatoryEffectResultsBox(String name, Project project, IStrainOptimizationResultSet result) {
		super(name, project, result);
	}

	public IStrainOptimizationResultSet getOptimizationResult() {
		return getResults();
	}
}
