/*
 * Stand-in for the integrated-simulation library's regulatory simulation result (not served by any
 * registry).
 */
package pt.rentelor.ceb.biosystems.reg4optfluxsimulation.regulatorynetwork.results;

import java.io.Serializable;
import java.util.Map;

public interface IRegulatoryModelSimulationResult extends Serializable {

	/** The Boolean state of every gene and variable when the regulatory simulation stopped. */
	Map<String, Boolean> getFinalState();

	int getNumberOfIterations();

	/** True when a state repeated an earlier one. */
	boolean isAttractorFound();
}
