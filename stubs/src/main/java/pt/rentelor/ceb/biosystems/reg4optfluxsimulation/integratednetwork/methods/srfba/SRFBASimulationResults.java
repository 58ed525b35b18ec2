/*
 * Stand-in for the integrated-simulation library's SR-FBA result (not served by any registry).
 */
package pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.srfba;

import pt.rentelor.ceb.biosystems.mew.core.model.components.EnvironmentalConditions;
import pt.rentelor.ceb.biosystems.mew.core.model.steadystatemodel.ISteadyStateModel;
import pt.rentelor.ceb.biosystems.mew.core.simulation.components.FluxValueMap;
import pt.rentelor.ceb.biosystems.mew.core.simulation.components.GeneticConditions;
import pt.rentelor.ceb.biosystems.mew.solvers.lp.LPSolutionType;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.IntegratedSimulationMethod;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.RegulatoryGeneticConditions;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.results.IntegratedSimulationResult;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.regulatorynetwork.results.IRegulatoryModelSimulationResult;

public class SRFBASimulationResults extends IntegratedSimulationResult {

	private static final long serialVersionUID = 1L;

	public SRFBASimulationResults(ISteadyStateModel model, EnvironmentalConditions environmentalConditions, GeneticConditions initialGeneticConditions,
			RegulatoryGeneticConditions finalGeneticConditions, FluxValueMap fluxValues, String solverOutput, Double OFvalue, String OFString, LPSolutionType solutionType,
			IRegulatoryModelSimulationResult regulatorySimulationResults) {
		super(model, environmentalConditions, initialGeneticConditions, finalGeneticConditions, IntegratedSimulationMethod.SRFBA.toString(), fluxValues, solverOutput,
				OFvalue, OFString, solutionType, IntegratedSimulationMethod.SRFBA, regulatorySimulationResults);
	}
}
