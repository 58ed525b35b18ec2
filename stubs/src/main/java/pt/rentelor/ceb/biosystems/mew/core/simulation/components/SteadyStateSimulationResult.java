/*
 * Stand-in for mew's steady-state simulation result (not served by any registry): a data holder.
 */
package pt.rentelor.ceb.biosystems.mew.core.simulation.components;

import java.io.Serializable;
import java.util.Map;

import pt.rentelor.ceb.biosystems.mew.core.model.components.EnvironmentalConditions;
import pt.rentelor.ceb.biosystems.mew.core.model.steadystatemodel.ISteadyStateModel;
import pt.rentelor.ceb.biosystems.mew.solvers.lp.LPSolutionType;
import pt.rentelor.ceb.biosystems.mew.utilities.datastructures.map.MapStringNum;

public class SteadyStateSimulationResult implements Serializable {

	private static final long serialVersionUID = 1L;

	protected ISteadyStateModel model;
	protected EnvironmentalConditions environmentalConditions;
	protected GeneticConditions geneticConditions;
	protected String method;
	protected FluxValueMap fluxValues;
	protected String solverOutput;
	protected Double OFvalue;
	protected String OFString;
	protected LPSolutionType solutionType;
	protected Map<String, MapStringNum> complementaryInfoReactions;
	protected Map<String, MapStringNum> complementaryInfoMetabolites;

	public SteadyStateSimulationResult(ISteadyStateModel model, EnvironmentalConditions environmentalConditions, GeneticConditions geneticConditions,
			String method, FluxValueMap fluxValues, String solverOutput, Double OFvalue, String OFString, LPSolutionType solutionType) {
		this.model = model;
		this.environmentalConditions = environmentalConditions;
		this.geneticConditions = geneticConditions;
		this.method = method;
		this.fluxValues = fluxValues;
		this.solverOutput = solverOutput;
		this.OFvalue = OFvalue;
		this.OFString = OFString;
		this.solutionType = solutionType;
	}

	public ISteadyStateModel getModel() {
		return model;
	}

	public EnvironmentalConditions getEnvironmentalConditions() {
		return environmentalConditions;
	}

	public GeneticConditions getGeneticConditions() {
		return geneticConditions;
	}

	public String getMethod() {
		return method;
	}

	public FluxValueMap getFluxValues() {
		return fluxValues;
	}

	public String getSolverOutput() {
		return solverOutput;
	}

	public Double getOFvalue() {
		return OFvalue;
	}

	public String getOFString() {
		return OFString;
	}

	public LPSolutionType getSolutionType() {
		return solutionType;
	}

	public Map<String, MapStringNum> getComplementaryInfoReactions() {
		return complementaryInfoReactions;
	}

	public void setComplementaryInfoReactions(Map<String, MapStringNum> complementaryInfoReactions) {
		this.complementaryInfoReactions = complementaryInfoReactions;
	}

	public Map<String, MapStringNum> getComplementaryInfoMetabolites() {
		return complementaryInfoMetabolites;
	}

	public void setComplementaryInfoMetabolites(Map<String, MapStringNum> complementaryInfoMetabolites) {
		this.complementaryInfoMetabolites = complementaryInfoMetabolites;
	}
}
