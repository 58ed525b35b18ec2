/*
 * Stand-in for the integrated-simulation library's two-stage result (not served by any registry):
 * the metabolic result after the regulatory simulation, and the regulatory method used.
 */
package pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.doublelayer;

import pt.rentelor.ceb.biosystems.mew.core.model.components.EnvironmentalConditions;
import pt.rentelor.ceb.biosystems.mew.core.model.steadystatemodel.ISteadyStateModel;
import pt.rentelor.ceb.biosystems.mew.core.simulation.components.FluxValueMap;
import pt.rentelor.ceb.biosystems.mew.core.simulation.components.GeneticConditions;
import pt.rentelor.ceb.biosystems.mew.solvers.lp.LPSolutionType;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.IntegratedSimulationMethod;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.RegulatoryGeneticConditions;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.results.IntegratedSimulationResult;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.regulatorynetwork.components.RegulatorySimulationMethod;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.regulatorynetwork.results.IRegulatoryModelSimulationResult;

public class OptfluxIntegratedSimulationResult extends IntegratedSimulationResult {

	private static final long serialVersionUID = 1L;

	private RegulatorySimulationMethod regulatorySimulationMethod;

	public OptfluxIntegratedSimulationResult(ISteadyStateModel model, EnvironmentalConditions environmentalConditions, GeneticConditions initialGeneticConditions,
			RegulatoryGeneticConditions finalGeneticConditions, String metabolicMethod, FluxValueMap fluxValues, String solverOutput, Double OFvalue, String OFString,
			LPSolutionType solutionType, IntegratedSimulationMethod integratedSimulationMethod, RegulatorySimulationMethod regulatorySimulationMethod,
			IRegulatoryModelSimulationResult regulatorySimulationResults) {
		super(model, environmentalConditions, initialGeneticConditions, finalGeneticConditions, metabolicMethod, fluxValues, solverOutput, OFvalue, OFString,
				solutionType, integratedSimulationMethod, regulatorySimulationResults);
		this.regulatorySimulationMethod = regulatorySimulationMethod;
	}

	public RegulatorySimulationMethod getRegulatorySimulationMethod() {
		return regulatorySimulationMethod;
	}
}
