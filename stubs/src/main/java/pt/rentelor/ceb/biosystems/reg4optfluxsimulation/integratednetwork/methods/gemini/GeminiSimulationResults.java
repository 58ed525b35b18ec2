/*
 * Stand-in for the integrated-simulation library's GEMINI result (not served by any registry): a
 * PROM result plus the interactions removed for each TF, the metric and the knockout phenotype.
 */
package pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.gemini;

import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import jbiclustge.datatools.expressiondata.dataset.ExpressionData;
import pt.rentelor.ceb.biosystems.mew.core.model.components.EnvironmentalConditions;
import pt.rentelor.ceb.biosystems.mew.core.model.steadystatemodel.ISteadyStateModel;
import pt.rentelor.ceb.biosystems.mew.core.simulation.components.FluxValueMap;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.prom.PromSimulationResult;

public class GeminiSimulationResults extends PromSimulationResult {

	private static final long serialVersionUID = 1L;

	private LinkedHashMap<String, ArrayList<String>> interactionsRemovedForEachTF;
	private GeminiMetricType usedMetric;
	private TypePhenotypeKnockout usedPhenotypeOptimalThreshold;

	public GeminiSimulationResults(ISteadyStateModel model, String method, Multimap<String, String> regulatortotargetsmap,
			LinkedHashMap<String, Double> promSimulatedBiomassWithTF, LinkedHashMap<String, FluxValueMap> promSimulatedFluxValuesWithTF,
			LinkedHashMap<String, Double> promGrowthSimulationWithTFKoEffect, LinkedHashMap<String, FluxValueMap> promGrowthSimulationFluxValuesWithTFKoEffect,
			LinkedHashMap<String, HashMap<String, Double>> promTFAffectGeneProbability,
			LinkedHashMap<String, LinkedHashMap<String, Boolean>> reactionStatesInfluencedByTFs,
			LinkedHashMap<String, ArrayList<String>> interactionsRemovedForEachTF, ExpressionData expressiondataset,
			EnvironmentalConditions environmentalConditions, double kappa, double userdataThreshold, double pvalue, double dataThreshold,
			GeminiMetricType usedMetric, TypePhenotypeKnockout usedPhenotypeOptimalThreshold) {
		super(model, method, regulatortotargetsmap, promSimulatedBiomassWithTF, promSimulatedFluxValuesWithTF, promGrowthSimulationWithTFKoEffect,
				promGrowthSimulationFluxValuesWithTFKoEffect, promTFAffectGeneProbability, reactionStatesInfluencedByTFs, expressiondataset,
				environmentalConditions, kappa, userdataThreshold, pvalue, dataThreshold);
		this.interactionsRemovedForEachTF = interactionsRemovedForEachTF;
		this.usedMetric = usedMetric;
		this.usedPhenotypeOptimalThreshold = usedPhenotypeOptimalThreshold;
	}

	public LinkedHashMap<String, ArrayList<String>> getInteractionsRemovedForEachTF() {
		return interactionsRemovedForEachTF;
	}

	public GeminiMetricType getUsedMetric() {
		return usedMetric;
	}

	public TypePhenotypeKnockout getUsedPhenotypeOptimalThreshold() {
		return usedPhenotypeOptimalThreshold;
	}
}
