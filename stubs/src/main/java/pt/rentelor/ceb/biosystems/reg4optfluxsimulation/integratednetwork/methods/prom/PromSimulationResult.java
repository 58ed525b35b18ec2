/*
 * Stand-in for the integrated-simulation library's PROM result (not served by any registry): a
 * data holder for the growth and fluxes simulated for each transcription factor (TF) and the data
 * they were computed from.
 */
package pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.prom;

import com.google.common.collect.Multimap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import jbiclustge.datatools.expressiondata.dataset.ExpressionData;
import pt.rentelor.ceb.biosystems.mew.core.model.components.EnvironmentalConditions;
import pt.rentelor.ceb.biosystems.mew.core.model.steadystatemodel.ISteadyStateModel;
import pt.rentelor.ceb.biosystems.mew.core.simulation.components.FluxValueMap;

public class PromSimulationResult implements Serializable {

	private static final long serialVersionUID = 1L;

	protected ISteadyStateModel model;
	protected String method;
	protected Multimap<String, String> regulatortotargetsmap;
	protected LinkedHashMap<String, Double> promSimulatedBiomassWithTF;
	protected LinkedHashMap<String, FluxValueMap> promSimulatedFluxValuesWithTF;
	protected LinkedHashMap<String, Double> promGrowthSimulationWithTFKoEffect;
	protected LinkedHashMap<String, FluxValueMap> promGrowthSimulationFluxValuesWithTFKoEffect;
	protected LinkedHashMap<String, HashMap<String, Double>> promTFAffectGeneProbability;
	protected LinkedHashMap<String, LinkedHashMap<String, Boolean>> reactionStatesInfluencedByTFs;
	protected ExpressionData expressiondataset;
	protected EnvironmentalConditions environmentalConditions;
	protected double kappa;
	protected double userdataThreshold;
	protected double pvalue;
	protected double dataThreshold;
	protected ArrayList<String> userRegulatorsSubset;
	protected HashMap<String, HashMap<String, Double>> userTFAffectGeneProbability;

	public PromSimulationResult(ISteadyStateModel model, String method, Multimap<String, String> regulatortotargetsmap,
			LinkedHashMap<String, Double> promSimulatedBiomassWithTF, LinkedHashMap<String, FluxValueMap> promSimulatedFluxValuesWithTF,
			LinkedHashMap<String, Double> promGrowthSimulationWithTFKoEffect, LinkedHashMap<String, FluxValueMap> promGrowthSimulationFluxValuesWithTFKoEffect,
			LinkedHashMap<String, HashMap<String, Double>> promTFAffectGeneProbability,
			LinkedHashMap<String, LinkedHashMap<String, Boolean>> reactionStatesInfluencedByTFs, ExpressionData expressiondataset,
			EnvironmentalConditions environmentalConditions, double kappa, double userdataThreshold, double pvalue, double dataThreshold) {
		this.model = model;
		this.method = method;
		this.regulatortotargetsmap = regulatortotargetsmap;
		this.promSimulatedBiomassWithTF = promSimulatedBiomassWithTF;
		this.promSimulatedFluxValuesWithTF = promSimulatedFluxValuesWithTF;
		this.promGrowthSimulationWithTFKoEffect = promGrowthSimulationWithTFKoEffect;
		this.promGrowthSimulationFluxValuesWithTFKoEffect = promGrowthSimulationFluxValuesWithTFKoEffect;
		this.promTFAffectGeneProbability = promTFAffectGeneProbability;
		this.reactionStatesInfluencedByTFs = reactionStatesInfluencedByTFs;
		this.expressiondataset = expressiondataset;
		this.environmentalConditions = environmentalConditions;
		this.kappa = kappa;
		this.userdataThreshold = userdataThreshold;
		this.pvalue = pvalue;
		this.dataThreshold = dataThreshold;
	}

	public ISteadyStateModel getModel() { return model; }
	public String getMethod() { return method; }
	public Multimap<String, String> getRegulatortotargetsmap() { return regulatortotargetsmap; }
	public LinkedHashMap<String, Double> getPromSimulatedBiomassWithTF() { return promSimulatedBiomassWithTF; }
	public LinkedHashMap<String, FluxValueMap> getPromSimulatedFluxValuesWithTF() { return promSimulatedFluxValuesWithTF; }
	public LinkedHashMap<String, Double> getPromGrowthSimulationWithTFKoEffect() { return promGrowthSimulationWithTFKoEffect; }
	public LinkedHashMap<String, FluxValueMap> getPromGrowthSimulationFluxValuesWithTFKoEffect() { return promGrowthSimulationFluxValuesWithTFKoEffect; }
	public LinkedHashMap<String, HashMap<String, Double>> getPromTFAffectGeneProbability() { return promTFAffectGeneProbability; }
	public LinkedHashMap<String, LinkedHashMap<String, Boolean>> getReactionStatesInfluencedByTFs() { return reactionStatesInfluencedByTFs; }
	public ExpressionData getExpressiondataset() { return expressiondataset; }
	public EnvironmentalConditions getEnvironmentalConditions() { return environmentalConditions; }
	public double getKappa() { return kappa; }
	public double getUserdataThreshold() { return userdataThreshold; }
	public double getpvalue() { return pvalue; }
	public double getDataThreshold() { return dataThreshold; }
	public ArrayList<String> getUserRegulatorsSubset() { return userRegulatorsSubset; }
	public void setUserRegulatorSubset(ArrayList<String> userRegulatorsSubset) { this.userRegulatorsSubset = userRegulatorsSubset; }
	public HashMap<String, HashMap<String, Double>> getUserTFAffectGeneProbability() { return userTFAffectGeneProbability; }
	public void setUserTFAffectGeneProbability(HashMap<String, HashMap<String, Double>> probability) { this.userTFAffectGeneProbability = probability; }
}
