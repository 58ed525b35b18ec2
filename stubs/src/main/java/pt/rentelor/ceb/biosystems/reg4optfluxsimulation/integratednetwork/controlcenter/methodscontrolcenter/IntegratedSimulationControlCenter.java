/*
 * Stand-in for the integrated-simulation library's two-stage control center (not served by any
 * registry): iterates the regulatory rules, then solves the flux balance problem.
 */
package pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.controlcenter.methodscontrolcenter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.bpodgursky.jbool_expressions.Expression;

import pt.rentelor.ceb.biosystems.mew.core.model.components.EnvironmentalConditions;
import pt.rentelor.ceb.biosystems.reg4optfluxcore.integratedmodel.model.IIntegratedStedystateModel;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.IntegratedSimulationMethod;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.RegulatoryGeneticConditions;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.controlcenter.abstractcontrolcenter.AbstractIntegratedSimulationControlCenter;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.doublelayer.OptfluxIntegratedSimulationResult;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.regulatorynetwork.components.RegulatorySimulationMethod;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.regulatorynetwork.results.RegulatoryModelSimulationResult;

public class IntegratedSimulationControlCenter extends AbstractIntegratedSimulationControlCenter {

	private IntegratedSimulationMethod integratedMethod;
	private String metabolicMethod;
	private RegulatorySimulationMethod regulatoryMethod;
	private int maxIterations = 100;
	private boolean stopOnFirstAttractor = true;

	public IntegratedSimulationControlCenter(IIntegratedStedystateModel model, EnvironmentalConditions envconds, RegulatoryGeneticConditions geneconditions,
			String integratedMethod, boolean ismaximization, String solver, String metabolicMethod, RegulatorySimulationMethod regulatoryMethod) {
		super(model, envconds, geneconditions, ismaximization, solver);
		this.integratedMethod = IntegratedSimulationMethod.valueOf(integratedMethod);
		this.metabolicMethod = metabolicMethod;
		this.regulatoryMethod = regulatoryMethod;
	}

	public IntegratedSimulationControlCenter(IIntegratedStedystateModel model, EnvironmentalConditions envconds, RegulatoryGeneticConditions geneconditions,
			boolean ismaximization, String solver, String metabolicMethod, RegulatorySimulationMethod regulatoryMethod) {
		this(model, envconds, geneconditions, IntegratedSimulationMethod.INTEGRATEDSIMULATION.toString(), ismaximization, solver, metabolicMethod, regulatoryMethod);
	}

	public void setMaxNumberIterationsRegulatorySimulation(int maxIterations) {
		this.maxIterations = maxIterations;
	}

	public void stopRegulatorySimulationOnFirstAttractor(boolean stop) {
		this.stopOnFirstAttractor = stop;
	}

	public void setGeneInitialStateAsOFF(List<String> genes) {
		for (String gene : genes)
			initialState.put(gene, false);
	}

	/**
	 * Stage 1: from the start state (see getStartState), each iteration gives every variable that
	 * has a rule the rule's value (knocked-out genes stay OFF), all from the previous state, or, for
	 * the asynchronous method, from the values already updated in this iteration, in rule order. It
	 * runs up to the iteration limit and, when asked, stops at the first state that repeats an
	 * earlier one. Stage 2: flux balance with the genes OFF in the last state closed.
	 */
	public OptfluxIntegratedSimulationResult simulate() throws Exception {
		Set<String> ko = getKnockedOutGenes();
		Map<String, Expression<String>> rules = new LinkedHashMap<String, Expression<String>>();
		for (Map.Entry<String, String> e : model.getRegulatoryRules().entrySet())
			rules.put(e.getKey(), parseRule(e.getValue()));
		Map<String, Boolean> state = getStartState();

		boolean async = integratedMethod == IntegratedSimulationMethod.ASYNCHINTEGRATEDSIMULATION;
		List<Map<String, Boolean>> visited = new ArrayList<Map<String, Boolean>>();
		visited.add(state);
		int iterations = 0;
		boolean attractor = false;
		while (iterations < maxIterations) {
			Map<String, Boolean> next = new LinkedHashMap<String, Boolean>(state);
			for (Map.Entry<String, Expression<String>> r : rules.entrySet())
				next.put(r.getKey(), !ko.contains(r.getKey()) && evaluate(r.getValue(), async ? next : state));
			iterations++;
			state = next;
			if (visited.contains(state)) {
				attractor = true;
				if (stopOnFirstAttractor)
					break;
			}
			visited.add(state);
		}

		RegulatoryGeneticConditions finalconditions = solveFBA(state);
		return new OptfluxIntegratedSimulationResult(model, envconds, geneconditions, finalconditions,
				metabolicMethod, fluxes, solverOutput, ofvalue, getObjectiveString(), solutionType, integratedMethod, regulatoryMethod,
				new RegulatoryModelSimulationResult(state, iterations, attractor));
	}
}
