/*
 * Stand-in for mew's strain-optimization result set (not served by any registry): the solutions of
 * a run and the configuration it ran with.
 */
package pt.rentelor.ceb.biosystems.mew.core.strainoptimization.optimizationresult;

import java.util.ArrayList;

import pt.rentelor.ceb.biosystems.mew.core.strainoptimization.configuration.IGenericConfiguration;

public class StrainOptimizationResultSet implements IStrainOptimizationResultSet {

	private static final long serialVersionUID = 1L;

	private IGenericConfiguration baseConfiguration;
	private ArrayList<AbstractSolution> resultList;

	public StrainOptimizationResultSet(IGenericConfiguration baseConfiguration, ArrayList<AbstractSolution> resultList) {
		this.baseConfiguration = baseConfiguration;
		this.resultList = resultList;
	}

	public ArrayList<AbstractSolution> getResultList() {
		return resultList;
	}

	public IGenericConfiguration getBaseConfiguration() {
		return baseConfiguration;
	}
}
