/*
 * Stand-in for the integrated-simulation library's rFBA result (not served by any registry): a
 * data holder with the time course of biomass and substrate concentrations.
 */
package pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.rfba.results;

import java.util.ArrayList;

import pt.rentelor.ceb.biosystems.mew.core.model.components.EnvironmentalConditions;
import pt.rentelor.ceb.biosystems.mew.core.model.steadystatemodel.ISteadyStateModel;
import pt.rentelor.ceb.biosystems.mew.core.simulation.components.FluxValueMap;
import pt.rentelor.ceb.biosystems.mew.core.simulation.components.GeneticConditions;
import pt.rentelor.ceb.biosystems.mew.solvers.lp.LPSolutionType;
import pt.rentelor.ceb.biosystems.mew.utilities.datastructures.map.indexedhashmap.IndexedHashMap;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.IntegratedSimulationMethod;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.RegulatoryGeneticConditions;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.VariablesStateContainer;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.rfba.components.RFBASolutionType;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.results.IntegratedSimulationResult;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.regulatorynetwork.results.IRegulatoryModelSimulationResult;

public class RFBASimulationResult extends IntegratedSimulationResult {

	private static final long serialVersionUID = 1L;

	private IndexedHashMap<String, Double> initialSubstrateConcentrations;
	private double initialBiomass;
	private double timeStep;
	private int numberSteps;
	private ArrayList<Double> biomassProfileResult;
	private ArrayList<Double> timeVectorResult;
	private ArrayList<ArrayList<Double>> concentrationMatrixResult;
	private IndexedHashMap<String, ArrayList<Double>> concentrationsprofile;
	private RFBASolutionType rfbaSolutionType;
	private ArrayList<String> uptakeReactionsExcluded;
	private VariablesStateContainer initialVariablesStateContainer;

	public RFBASimulationResult(ISteadyStateModel model, EnvironmentalConditions environmentalConditions, GeneticConditions initialGeneticConditions,
			RegulatoryGeneticConditions finalGeneticConditions, FluxValueMap fluxValues, String solverOutput, Double OFvalue, String OFString,
			LPSolutionType solutionType, IRegulatoryModelSimulationResult regulatorySimulationResults, IndexedHashMap<String, Double> initialSubstrateConcentrations,
			double initialBiomass, double timeStep, int numberSteps, ArrayList<Double> biomassProfileResult, ArrayList<Double> timeVectorResult,
			ArrayList<ArrayList<Double>> concentrationMatrixResult, IndexedHashMap<String, ArrayList<Double>> concentrationsprofile,
			RFBASolutionType rfbaSolutionType, ArrayList<String> uptakeReactionsExcluded) {
		super(model, environmentalConditions, initialGeneticConditions, finalGeneticConditions, IntegratedSimulationMethod.RFBA.toString(), fluxValues,
				solverOutput, OFvalue, OFString, solutionType, IntegratedSimulationMethod.RFBA, regulatorySimulationResults);
		this.initialSubstrateConcentrations = initialSubstrateConcentrations;
		this.initialBiomass = initialBiomass;
		this.timeStep = timeStep;
		this.numberSteps = numberSteps;
		this.biomassProfileResult = biomassProfileResult;
		this.timeVectorResult = timeVectorResult;
		this.concentrationMatrixResult = concentrationMatrixResult;
		this.concentrationsprofile = concentrationsprofile;
		this.rfbaSolutionType = rfbaSolutionType;
		this.uptakeReactionsExcluded = uptakeReactionsExcluded;
	}

	public IndexedHashMap<String, Double> getInitialSubstrateConcentrations() {
		return initialSubstrateConcentrations;
	}

	public double getInitialBiomass() {
		return initialBiomass;
	}

	/** The last value of the biomass profile, or the initial biomass when the profile is empty. */
	public double getFinalBiomass() {
		if (biomassProfileResult == null || biomassProfileResult.isEmpty())
			return initialBiomass;
		return biomassProfileResult.get(biomassProfileResult.size() - 1);
	}

	public double getTimeStep() {
		return timeStep;
	}

	public int getNumberSteps() {
		return numberSteps;
	}

	public ArrayList<Double> getBiomassProfileResult() {
		return biomassProfileResult;
	}

	public ArrayList<Double> getTimeVectorResult() {
		return timeVectorResult;
	}

	public ArrayList<ArrayList<Double>> getConcentrationMatrixResult() {
		return concentrationMatrixResult;
	}

	public IndexedHashMap<String, ArrayList<Double>> getConcentrationsprofile() {
		return concentrationsprofile;
	}

	public RFBASolutionType getRFBASolutionType() {
		return rfbaSolutionType;
	}

	public ArrayList<String> getUptakeReactionsExcluded() {
		return uptakeReactionsExcluded;
	}

	public VariablesStateContainer getInitialVariablesStateContainer() {
		return initialVariablesStateContainer;
	}

	public void setInitialVariablesStateContainer(VariablesStateContainer initialVariablesStateContainer) {
		this.initialVariablesStateContainer = initialVariablesStateContainer;
	}
}
