/*
 * Stand-in for the integrated-simulation library's control center base (not served by any
 * registry): holds the simulation input and solves the flux balance LP (commons-math3
 * SimplexSolver) with the reactions of knocked-out or OFF genes closed.
 */
package pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.controlcenter.abstractcontrolcenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.math3.optim.PointValuePair;
import org.apache.commons.math3.optim.linear.LinearConstraint;
import org.apache.commons.math3.optim.linear.LinearConstraintSet;
import org.apache.commons.math3.optim.linear.LinearObjectiveFunction;
import org.apache.commons.math3.optim.linear.NoFeasibleSolutionException;
import org.apache.commons.math3.optim.linear.NonNegativeConstraint;
import org.apache.commons.math3.optim.linear.Relationship;
import org.apache.commons.math3.optim.linear.SimplexSolver;
import org.apache.commons.math3.optim.linear.UnboundedSolutionException;
import org.apache.commons.math3.optim.nonlinear.scalar.GoalType;

import com.bpodgursky.jbool_expressions.Expression;
import com.bpodgursky.jbool_expressions.eval.EvalEngine;
import com.bpodgursky.jbool_expressions.parsers.ExprParser;

import pt.rentelor.ceb.biosystems.mew.core.model.components.EnvironmentalConditions;
import pt.rentelor.ceb.biosystems.mew.core.model.components.Reaction;
import pt.rentelor.ceb.biosystems.mew.core.model.components.ReactionConstraint;
import pt.rentelor.ceb.biosystems.mew.core.model.exceptions.NonExistentIdException;
import pt.rentelor.ceb.biosystems.mew.core.simulation.components.FluxValueMap;
import pt.rentelor.ceb.biosystems.mew.core.simulation.components.GeneChangesList;
import pt.rentelor.ceb.biosystems.mew.solvers.lp.LPSolutionType;
import pt.rentelor.ceb.biosystems.reg4optfluxcore.integratedmodel.model.IIntegratedStedystateModel;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.RegulatoryGeneticConditions;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.results.IntegratedSimulationResult;

public abstract class AbstractIntegratedSimulationControlCenter {

	protected IIntegratedStedystateModel model;
	protected EnvironmentalConditions envconds;
	protected RegulatoryGeneticConditions geneconditions;
	protected boolean ismaximization;
	protected String solver;
	protected Map<String, Double> objectiveFunction = new LinkedHashMap<String, Double>();
	protected Map<String, Boolean> initialState = new LinkedHashMap<String, Boolean>();

	// Filled by solveFBA.
	protected FluxValueMap fluxes;
	protected Double ofvalue;
	protected LPSolutionType solutionType;
	protected String solverOutput;

	public AbstractIntegratedSimulationControlCenter(IIntegratedStedystateModel model, EnvironmentalConditions envconds, RegulatoryGeneticConditions geneconditions,
			boolean ismaximization, String solver) {
		this.model = model;
		this.envconds = envconds;
		this.geneconditions = geneconditions;
		this.ismaximization = ismaximization;
		this.solver = solver;
	}

	public void setObjectiveFunction(Map<String, Double> objectiveFunction) {
		this.objectiveFunction = objectiveFunction;
	}

	public void setComponentsBooleanInitialState(Map<String, Boolean> initialState) {
		this.initialState.putAll(initialState);
	}

	public abstract IntegratedSimulationResult simulate() throws Exception;

	/** Genes in a reaction's gene rule are metabolic; every other gene of the list is regulatory. */
	public static RegulatoryGeneticConditions getRegulatoryGeneticConditionsFromGeneList(IIntegratedStedystateModel model, List<String> genes) {
		Set<String> metabolic = getMetabolicGenes(model);
		List<String> metabolicKo = new ArrayList<String>();
		List<String> regulatoryKo = new ArrayList<String>();
		for (String gene : genes)
			(metabolic.contains(gene) ? metabolicKo : regulatoryKo).add(gene);
		return new RegulatoryGeneticConditions(new GeneChangesList(metabolicKo), new GeneChangesList(regulatoryKo));
	}

	public static Set<String> getMetabolicGenes(IIntegratedStedystateModel model) {
		Set<String> genes = new LinkedHashSet<String>();
		for (Reaction r : model.getReactions().values())
			if (r.getGeneRule() != null)
				genes.addAll(parseRule(r.getGeneRule()).getAllK());
		return genes;
	}

	/** Parses a rule written with AND/OR/NOT (any case) or with &amp;, |, !. */
	public static Expression<String> parseRule(String rule) {
		return ExprParser.parse(rule.replaceAll("(?i)\\band\\b", "&").replaceAll("(?i)\\bor\\b", "|").replaceAll("(?i)\\bnot\\b", "!"));
	}

	/** Value of the rule; a variable missing from the state counts as ON. */
	public static boolean evaluate(Expression<String> rule, Map<String, Boolean> state) {
		Map<String, Boolean> values = new HashMap<String, Boolean>();
		for (String v : rule.getAllK())
			values.put(v, !Boolean.FALSE.equals(state.get(v)));
		return EvalEngine.evaluateBoolean(rule, values);
	}

	/**
	 * Every metabolic gene and regulatory variable starts ON, unless the initial state says
	 * otherwise; knocked-out genes are OFF.
	 */
	protected Map<String, Boolean> getStartState() {
		Map<String, Boolean> state = new LinkedHashMap<String, Boolean>();
		for (String gene : getMetabolicGenes(model))
			state.put(gene, true);
		for (Map.Entry<String, String> e : model.getRegulatoryRules().entrySet()) {
			state.put(e.getKey(), true);
			for (String v : parseRule(e.getValue()).getAllK())
				state.put(v, true);
		}
		state.putAll(initialState);
		for (String gene : getKnockedOutGenes())
			state.put(gene, false);
		return state;
	}

	/** Solves the flux balance problem with the genes OFF in state, and the final conditions from them. */
	protected RegulatoryGeneticConditions solveFBA(Map<String, Boolean> state) throws NonExistentIdException {
		List<String> off = new ArrayList<String>();
		for (Map.Entry<String, Boolean> e : state.entrySet())
			if (!e.getValue())
				off.add(e.getKey());
		solveFBA(new HashSet<String>(off));
		return getRegulatoryGeneticConditionsFromGeneList(model, off);
	}

	/** The genes knocked out by the genetic conditions given to the constructor. */
	protected Set<String> getKnockedOutGenes() {
		Set<String> ko = new HashSet<String>();
		if (geneconditions != null) {
			ko.addAll(geneconditions.getGeneList().keySet());
			ko.addAll(geneconditions.getRegulatoryGenechangeList().keySet());
		}
		return ko;
	}

	/**
	 * Maximises (or minimises) the objective subject to S.v = 0 and the flux limits (the
	 * environmental conditions' limits replace the model's). A reaction is closed (limits 0, 0)
	 * when its gene rule is false with the genes in offGenes OFF and every other gene ON, i.e. when
	 * no combination of the remaining genes can still carry it; reactions without a rule stay open.
	 */
	private void solveFBA(Set<String> offGenes) throws NonExistentIdException {
		List<String> ids = new ArrayList<String>(model.getReactions().keySet());
		int n = ids.size();
		double[] objective = new double[n];
		for (Map.Entry<String, Double> e : objectiveFunction.entrySet()) {
			if (!ids.contains(e.getKey()))
				throw new NonExistentIdException(e.getKey());
			objective[ids.indexOf(e.getKey())] = e.getValue();
		}
		Map<String, Boolean> geneState = new HashMap<String, Boolean>();
		for (String g : offGenes)
			geneState.put(g, false);
		Map<String, double[]> rows = new LinkedHashMap<String, double[]>();
		List<LinearConstraint> constraints = new ArrayList<LinearConstraint>();
		List<String> closed = new ArrayList<String>();
		for (int i = 0; i < n; i++) {
			Reaction r = model.getReactions().get(ids.get(i));
			for (Map.Entry<String, Double> s : r.getStoichiometry().entrySet()) {
				if (!rows.containsKey(s.getKey()))
					rows.put(s.getKey(), new double[n]);
				rows.get(s.getKey())[i] += s.getValue();
			}
			ReactionConstraint c = envconds != null && envconds.containsKey(r.getId()) ? envconds.get(r.getId()) : r.getConstraints();
			double lb = c.getLowerLimit(), ub = c.getUpperLimit();
			if (r.getGeneRule() != null && !evaluate(parseRule(r.getGeneRule()), geneState)) {
				lb = 0;
				ub = 0;
				closed.add(r.getId());
			}
			double[] unit = new double[n];
			unit[i] = 1;
			if (!Double.isInfinite(lb))
				constraints.add(new LinearConstraint(unit, Relationship.GEQ, lb));
			if (!Double.isInfinite(ub))
				constraints.add(new LinearConstraint(unit, Relationship.LEQ, ub));
		}
		for (double[] row : rows.values())
			constraints.add(new LinearConstraint(row, Relationship.EQ, 0));
		fluxes = new FluxValueMap();
		try {
			PointValuePair p = new SimplexSolver().optimize(new LinearObjectiveFunction(objective, 0), new LinearConstraintSet(constraints),
					ismaximization ? GoalType.MAXIMIZE : GoalType.MINIMIZE, new NonNegativeConstraint(false));
			for (int i = 0; i < n; i++)
				fluxes.put(ids.get(i), p.getPoint()[i] + 0.0);
			ofvalue = p.getValue() + 0.0;
			solutionType = LPSolutionType.OPTIMAL;
		} catch (NoFeasibleSolutionException e) {
			ofvalue = Double.NaN;
			solutionType = LPSolutionType.INFEASIBLE;
		} catch (UnboundedSolutionException e) {
			ofvalue = Double.NaN;
			solutionType = LPSolutionType.UNBOUNDED;
		}
		solverOutput = "SimplexSolver: " + solutionType + "; closed reactions: " + closed;
	}

	protected String getObjectiveString() {
		return (ismaximization ? "max " : "min ") + objectiveFunction;
	}
}
