/*
 * Stand-in for the integrated-simulation library's SR-FBA control center (not served by any
 * registry).
 */
package pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.controlcenter.methodscontrolcenter;

import java.util.Map;

import pt.rentelor.ceb.biosystems.mew.core.model.components.EnvironmentalConditions;
import pt.rentelor.ceb.biosystems.reg4optfluxcore.integratedmodel.model.IIntegratedStedystateModel;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.RegulatoryGeneticConditions;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.controlcenter.abstractcontrolcenter.AbstractIntegratedSimulationControlCenter;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.srfba.SRFBASimulationResults;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.regulatorynetwork.results.RegulatoryModelSimulationResult;

public class SRFBAControlCenter extends AbstractIntegratedSimulationControlCenter {

	public SRFBAControlCenter(IIntegratedStedystateModel model, EnvironmentalConditions envconds, RegulatoryGeneticConditions geneconditions,
			boolean ismaximization, String solver) {
		super(model, envconds, geneconditions, ismaximization, solver);
	}

	/**
	 * One flux balance problem with the genes OFF that are knocked out or OFF in the initial state
	 * (every other gene ON); the regulatory rules are not iterated here.
	 */
	public SRFBASimulationResults simulate() throws Exception {
		Map<String, Boolean> state = getStartState();
		RegulatoryGeneticConditions finalconditions = solveFBA(state);
		return new SRFBASimulationResults(model, envconds, geneconditions, finalconditions, fluxes, solverOutput, ofvalue, getObjectiveString(), solutionType,
				new RegulatoryModelSimulationResult(state, 0, false));
	}
}
