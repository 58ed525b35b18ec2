/*
 * Stand-in for mew's strain-optimization result set (not served by any registry).
 */
package pt.rentelor.ceb.biosystems.mew.core.strainoptimization.optimizationresult;

import java.io.Serializable;
import java.util.ArrayList;

import pt.rentelor.ceb.biosystems.mew.core.strainoptimization.configuration.IGenericConfiguration;

public interface IStrainOptimizationResultSet extends Serializable {

	ArrayList<AbstractSolution> getResultList();

	IGenericConfiguration getBaseConfiguration();
}
