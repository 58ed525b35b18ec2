/*
 * Stand-in for the regulatory-optimization library's solution (not served by any registry): a
 * solution whose genetic conditions are RegulatoryGeneticConditions.
 */
package pt.rentelor.ceb.biosystems.reg4optfluxoptimization.results;

import java.util.List;
import java.util.Map;

import pt.rentelor.ceb.biosystems.mew.core.simulation.components.SteadyStateSimulationResult;
import pt.rentelor.ceb.biosystems.mew.core.strainoptimization.optimizationresult.AbstractSolution;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.RegulatoryGeneticConditions;

public class RegulatorySolution extends AbstractSolution {

	private static final long serialVersionUID = 1L;

	public RegulatorySolution(RegulatoryGeneticConditions geneticConditions, Map<String, SteadyStateSimulationResult> simulationResultMap, List<Double> attributes) {
		super(geneticConditions, simulationResultMap, attributes);
	}
}
