/*
 * Scores a knockout list with two flux balance solves on the same reactions removed. The first
 * maximises biomass. The second minimises the target reaction under the environmental bounds plus
 * a minimum biomass tied to the threshold. The resulting unit holds the target flux as score and
 * the maximum biomass as cut score, and the tree feeds that cut score to the children as their
 * threshold. A child branch is kept only if its target flux beats the parent's after relaxation.
 */
package pt.rentelor.ceb.biosystems.mcslibrary.minimality.scorestructures.implementation;

import ilog.concert.IloException;

import java.util.List;
import java.util.Map;

import pt.rentelor.ceb.biosystems.mcslibrary.metabolic.AbstractMetabolicNetwork;
import pt.rentelor.ceb.biosystems.mcslibrary.metabolic.constraints.FluxBound;
import pt.rentelor.ceb.biosystems.mcslibrary.metabolic.fba.CPLEXFluxBalanceAnalysis;
import pt.rentelor.ceb.biosystems.mcslibrary.metabolic.fba.FluxBalanceAnalysisResult;
import pt.rentelor.ceb.biosystems.mcslibrary.minimality.SimplificationParameters;
import pt.rentelor.ceb.biosystems.mcslibrary.minimality.scorestructures.AbstractScoreUnit;
import pt.rentelor.ceb.biosystems.mcslibrary.minimality.scorestructures.AbstractScorer;
import pt.rentelor.ceb.biosystems.mcslibrary.utilities.Utilities;

public class BiomassProductScorer extends AbstractScorer<AbstractScoreUnit> {

	private CPLEXFluxBalanceAnalysis fba;
	private FluxBound[] envConds;
	private AbstractMetabolicNetwork mn;
	private Map<String,Object> parameterMap;

	public BiomassProductScorer(Map<String,Object> parameters) {
		super(parameters);
		// The FBA instance, bounds and nested map are read once from the map. If the FBA instance
		// is missing, the next line throws NullPointerException.
		fba = (CPLEXFluxBalanceAnalysis) parameters.get(SimplificationParameters.FBA_INSTANCE);
		mn = fba.getMetabolicNetwork();
		envConds= (FluxBound[]) parameters.get(SimplificationParameters.ENVIRONMENTAL_CONDITIONS);
		parameterMap = (Map<String, Object>) parameters.get(SimplificationParameters.PARAMETER_MAP);


	}

	@Override
	public AbstractScoreUnit score(List<String> knockout, double cutThreshold) {

		FluxBalanceAnalysisResult maxBiomassResult=null;
		try {
			// The first solve maximises biomass. Its flux values are read later for the cut score
			// and, when the threshold is not positive, for the score.
			maxBiomassResult= fba.solveReactionKnockoutFBA(envConds, Utilities.toReacArrayFromString(mn, knockout) ,mn.getReaction((String) parameterMap.get(SimplificationParameters.BIOMASS_REACTION)),"max");
		} catch (IloException e) {
			throw new IllegalStateException("Max biomass of knockout " + knockout + " not solved", e);
		}
		// Copies the environmental bounds into an array one slot longer, so the extra biomass
		// bound does not change envConds.
		FluxBound[] fbsub = new FluxBound[envConds.length+1];
		for(int i = 0; i<envConds.length; i++){
			fbsub[i]=envConds[i];
		}

		// Biomass must reach relaxation times threshold. For example, a relaxation of 0.9 and a
		// threshold of 0.5 give a minimum of 0.45, with no upper limit.
		fbsub[envConds.length]=new FluxBound(mn.getReaction((String) parameterMap.get(SimplificationParameters.BIOMASS_REACTION)), (Double) parameterMap.get(SimplificationParameters.BIOMASS_RELAXATION)*cutThreshold, Double.MAX_VALUE);

		FluxBalanceAnalysisResult r=null;
		try {
			r = fba.solveReactionKnockoutFBA(fbsub, Utilities.toReacArrayFromString(mn, knockout),mn.getReaction((String) parameterMap.get(SimplificationParameters.TARGET_REACTION)),"min");
		} catch (IloException e) {
			// Its result is read only under a positive threshold.
			if(cutThreshold>0)
				throw new IllegalStateException("Min target of knockout " + knockout + " not solved", e);
			// Under a threshold of zero or below, the failure is only printed and r stays null,
			// since r is not read on that path.
			e.printStackTrace();
		}
		double nextT = 0.0;
		// The root is scored with threshold 0.0, so its target flux comes from the maximum-biomass
		// solution rather than the minimisation.
		if(cutThreshold<=0){
			nextT=maxBiomassResult.getFluxValue(mn.getReaction((String) parameterMap.get(SimplificationParameters.TARGET_REACTION)));
		}else{
			nextT=r.getFluxValue(mn.getReaction((String) parameterMap.get(SimplificationParameters.TARGET_REACTION)));
		}
		double nextB=maxBiomassResult.getFluxValue(mn.getReaction((String) parameterMap.get(SimplificationParameters.BIOMASS_REACTION)));

		// Index 0 is a placeholder here. SubtractiveKnockoutTree sets the real index after
		// scoring.
		return new AbstractScoreUnit(nextT, nextB, 0);
	}

	@Override
	public boolean isAcceptableBranch(AbstractScoreUnit parent, AbstractScoreUnit child) {

		// The comparison is strict. A parent score of 2.0 with a relaxation of 0.5 needs a child
		// score above 1.0, and exactly 1.0 is rejected.
		if((parent.score*(Double) parameterMap.get(SimplificationParameters.TARGET_RELAXATION)<child.score)){

			return true;		
		}else{

			return false;
		}
	}


}
