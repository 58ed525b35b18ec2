/*
 * Stand-in for the integrated-simulation library's regulatory simulation result (not served by any
 * registry): a data holder.
 */
package pt.rentelor.ceb.biosystems.reg4optfluxsimulation.regulatorynetwork.results;

import java.util.LinkedHashMap;
import java.util.Map;

public class RegulatoryModelSimulationResult implements IRegulatoryModelSimulationResult {

	private static final long serialVersionUID = 1L;

	private LinkedHashMap<String, Boolean> finalState;
	private int numberOfIterations;
	private boolean attractorFound;

	public RegulatoryModelSimulationResult(Map<String, Boolean> finalState, int numberOfIterations, boolean attractorFound) {
		this.finalState = new LinkedHashMap<String, Boolean>(finalState);
		this.numberOfIterations = numberOfIterations;
		this.attractorFound = attractorFound;
	}

	public Map<String, Boolean> getFinalState() {
		return finalState;
	}

	public int getNumberOfIterations() {
		return numberOfIterations;
	}

	public boolean isAttractorFound() {
		return attractorFound;
	}
}
