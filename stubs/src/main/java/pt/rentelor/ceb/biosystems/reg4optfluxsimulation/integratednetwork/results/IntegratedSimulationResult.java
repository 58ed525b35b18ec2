/*
 * Stand-in for the integrated-simulation library's common result (not served by any registry): a
 * steady-state result plus the initial genetic conditions, the integrated method and the
 * regulatory simulation result; getGeneticConditions() gives the final (knocked-out and OFF) genes.
 */
package pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.results;

import pt.rentelor.ceb.biosystems.mew.core.model.components.EnvironmentalConditions;
import pt.rentelor.ceb.biosystems.mew.core.model.steadystatemodel.ISteadyStateModel;
import pt.rentelor.ceb.biosystems.mew.core.simulation.components.FluxValueMap;
import pt.rentelor.ceb.biosystems.mew.core.simulation.components.GeneticConditions;
import pt.rentelor.ceb.biosystems.mew.core.simulation.components.SteadyStateSimulationResult;
import pt.rentelor.ceb.biosystems.mew.solvers.lp.LPSolutionType;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.IntegratedSimulationMethod;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.RegulatoryGeneticConditions;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.regulatorynetwork.results.IRegulatoryModelSimulationResult;

public class IntegratedSimulationResult extends SteadyStateSimulationResult {

	private static final long serialVersionUID = 1L;

	protected GeneticConditions initialGeneticConditions;
	protected IntegratedSimulationMethod integratedSimulationMethod;
	protected IRegulatoryModelSimulationResult regulatorySimulationResults;

	public IntegratedSimulationResult(ISteadyStateModel model, EnvironmentalConditions environmentalConditions, GeneticConditions initialGeneticConditions,
			RegulatoryGeneticConditions finalGeneticConditions, String method, FluxValueMap fluxValues, String solverOutput, Double OFvalue, String OFString,
			LPSolutionType solutionType, IntegratedSimulationMethod integratedSimulationMethod, IRegulatoryModelSimulationResult regulatorySimulationResults) {
		super(model, environmentalConditions, finalGeneticConditions, method, fluxValues, solverOutput, OFvalue, OFString, solutionType);
		this.initialGeneticConditions = initialGeneticConditions;
		this.integratedSimulationMethod = integratedSimulationMethod;
		this.regulatorySimulationResults = regulatorySimulationResults;
	}

	public GeneticConditions getInitialGeneticConditions() {
		return initialGeneticConditions;
	}

	public IntegratedSimulationMethod getIntegratedSimulationMethod() {
		return integratedSimulationMethod;
	}

	public IRegulatoryModelSimulationResult getRegulatorySimulationResults() {
		return regulatorySimulationResults;
	}
}
