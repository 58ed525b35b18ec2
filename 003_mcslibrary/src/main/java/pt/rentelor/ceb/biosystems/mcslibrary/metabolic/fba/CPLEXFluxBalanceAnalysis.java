/*
 * Builds a flux balance linear program for a network and solves it with the commons-math3 simplex
 * solver. solveReactionKnockoutFBA starts from each reaction's own bounds, then applies the given
 * FluxBound values, then fixes knockouts at zero. It adds one steady-state equality per metabolite
 * and the bound constraints per reaction, and optimizes the objective reaction's flux.
 */
package pt.rentelor.ceb.biosystems.mcslibrary.metabolic.fba;

import ilog.concert.IloException;

import java.util.ArrayList;
import java.util.List;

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

import pt.rentelor.ceb.biosystems.mcslibrary.metabolic.AbstractMetabolicNetwork;
import pt.rentelor.ceb.biosystems.mcslibrary.metabolic.Reaction;
import pt.rentelor.ceb.biosystems.mcslibrary.metabolic.constraints.FluxBound;

/**
 * Flux balance analysis of a network, solved as a linear program with the commons-math3 simplex
 * solver.
 */
public class CPLEXFluxBalanceAnalysis {

	private AbstractMetabolicNetwork network;

	public CPLEXFluxBalanceAnalysis(AbstractMetabolicNetwork network){
		this.network = network;
	}

	public AbstractMetabolicNetwork getMetabolicNetwork(){
		return network;
	}

	/**
	 * Optimizes the objective reaction's flux ("max" or "min") subject to S.v = 0 and the network's
	 * bounds, where the given bounds replace those of their reactions and knocked-out reactions are
	 * fixed at 0. An infeasible problem gives a result with no fluxes (see
	 * FluxBalanceAnalysisResult); an unbounded objective throws IloException.
	 */
	public FluxBalanceAnalysisResult solveReactionKnockoutFBA(FluxBound[] bounds, Reaction[] knockouts, Reaction objective, String sense) throws IloException{
		// The sense is checked before any work, so a bad value fails fast.
		GoalType goal;
		if("max".equals(sense))
			goal = GoalType.MAXIMIZE;
		else if("min".equals(sense))
			goal = GoalType.MINIMIZE;
		else
			throw new IllegalArgumentException("Sense must be \"max\" or \"min\", not " + sense);

		int n = network.getNumOfReactions();
		double[] lower = new double[n];
		double[] upper = new double[n];
		for(int j = 0; j < n; j++){
			lower[j] = network.getReaction(j).getLowerBound();
			upper[j] = network.getReaction(j).getUpperBound();
		}
		// Later entries for the same reaction win. Knockouts are applied after the bounds, so a
		// knocked-out reaction stays at zero whatever bound it was given.
		for(FluxBound b : bounds){
			lower[b.getReaction().getIndex()] = b.getLower();
			upper[b.getReaction().getIndex()] = b.getUpper();
		}
		for(Reaction r : knockouts){
			lower[r.getIndex()] = 0.0;
			upper[r.getIndex()] = 0.0;
		}

		List<LinearConstraint> constraints = new ArrayList<LinearConstraint>();
		for(int i = 0; i < network.getNumOfMetabolites(); i++){
			double[] row = new double[n];
			for(int j = 0; j < n; j++)
				row[j] = network.getStoichValue(i, j);
			// Each row states that the sum over j of S[i][j] times v_j is 0. For example, the row
			// {1,-1,-1,-1,0,0} forces the first flux to equal the sum of the next three.
			constraints.add(new LinearConstraint(row, Relationship.EQ, 0.0));
		}
		for(int j = 0; j < n; j++){
			double[] unit = new double[n];
			unit[j] = 1.0;
			// Equal bounds, knockouts included, become one equality instead of two inequalities.
			if(lower[j] == upper[j])
				constraints.add(new LinearConstraint(unit, Relationship.EQ, lower[j]));
			else{
				// A bound of -Double.MAX_VALUE or Double.MAX_VALUE adds no constraint, so such a
				// flux is free on that side.
				if(lower[j] > -Double.MAX_VALUE)
					constraints.add(new LinearConstraint(unit, Relationship.GEQ, lower[j]));
				if(upper[j] < Double.MAX_VALUE)
					constraints.add(new LinearConstraint(unit, Relationship.LEQ, upper[j]));
			}
		}

		double[] coefficients = new double[n];
		// Only the objective reaction's column has coefficient 1, so the optimum value is that
		// reaction's flux.
		coefficients[objective.getIndex()] = 1.0;
		try{
			// NonNegativeConstraint(false) lets variables go negative, so the only lower limits
			// are the constraints built above, and reversible reactions need no splitting.
			PointValuePair solution = new SimplexSolver().optimize(new LinearObjectiveFunction(coefficients, 0.0),
					new LinearConstraintSet(constraints), goal, new NonNegativeConstraint(false));
			return new FluxBalanceAnalysisResult(solution.getPoint());
		}catch(NoFeasibleSolutionException e){
			// A null point makes every getFluxValue read 0.0.
			return new FluxBalanceAnalysisResult(null);
		}catch(UnboundedSolutionException e){
			// An unbounded objective is rethrown as IloException that names the objective
			// reaction.
			throw new IloException("The flux of " + objective.getId() + " is unbounded");
		}
	}
}
