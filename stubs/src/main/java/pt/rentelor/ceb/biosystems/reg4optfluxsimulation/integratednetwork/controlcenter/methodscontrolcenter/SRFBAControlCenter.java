/*
 * Stand-in for the integrated-simulation library's SR-FBA control center (not served by any
 * registry).
 */
package pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.controlcenter.methodscontrolcenter;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import pt.rentelor.ceb.biosystems.mew.core.model.components.EnvironmentalConditions;
import pt.rentelor.ceb.biosystems.reg4optfluxcore.integratedmodel.model.IIntegratedStedystateModel;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.RegulatoryGeneticConditions;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.controlcenter.abstractcontrolcenter.AbstractIntegratedSimulationControlCenter;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.srfba.SRFBASimulationResults;

public class SRFBAControlCenter extends AbstractIntegratedSimulationControlCenter {

	public SRFBAControlCenter(IIntegratedStedystateModel model, EnvironmentalConditions envconds, RegulatoryGeneticConditions geneconditions,
			boolean ismaximization, String solver) {
		super(model, envconds, geneconditions, ismaximization, solver);
	}

	/**
	 * One flux balance problem in which the genes OFF are the knocked-out genes and the genes whose
	 * initial state is OFF; the regulatory rules are not iterated here.
	 */
	public SRFBASimulationResults simulate() throws Exception {
		Set<String> off = getKnockedOutGenes();
		for (Map.Entry<String, Boolean> e : initialState.entrySet())
			if (!e.getValue())
				off.add(e.getKey());
		solveFBA(off);
		return new SRFBASimulationResults(model, envconds, geneconditions, getRegulatoryGeneticConditionsFromGeneList(model, new ArrayList<String>(off)),
				fluxes, solverOutput, ofvalue, getObjectiveString(), solutionType);
	}
}
