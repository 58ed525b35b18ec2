/*
 * Stand-in for mew's strain-optimization solution (not served by any registry): the genetic
 * conditions of a solution, its fitness values and its simulation result by method.
 */
package pt.rentelor.ceb.biosystems.mew.core.strainoptimization.optimizationresult;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import pt.rentelor.ceb.biosystems.mew.core.simulation.components.GeneticConditions;
import pt.rentelor.ceb.biosystems.mew.core.simulation.components.SteadyStateSimulationResult;

public abstract class AbstractSolution implements Serializable {

	private static final long serialVersionUID = 1L;

	protected GeneticConditions geneticConditions;
	protected Map<String, SteadyStateSimulationResult> simulationResultMap;
	protected List<Double> attributes;

	public AbstractSolution(GeneticConditions geneticConditions, Map<String, SteadyStateSimulationResult> simulationResultMap, List<Double> attributes) {
		this.geneticConditions = geneticConditions;
		this.simulationResultMap = simulationResultMap;
		this.attributes = attributes;
	}

	public GeneticConditions getGeneticConditions() {
		return geneticConditions;
	}

	public Map<String, SteadyStateSimulationResult> getSimulationResultMap() {
		return simulationResultMap;
	}

	public SteadyStateSimulationResult getSimulationResultForMethod(String method) {
		return simulationResultMap.get(method);
	}

	public List<Double> getAttributes() {
		return attributes;
	}
}
