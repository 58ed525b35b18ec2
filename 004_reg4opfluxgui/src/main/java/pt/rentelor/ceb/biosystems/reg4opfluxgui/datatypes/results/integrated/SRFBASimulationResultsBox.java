/*
 * Wraps one SR-FBA simulation result with a display name and its owning project. As an
 * ISimulationResult it is listed among the project's simulation results, and getResults() hands
 * the wrapped result back, as the tests read it.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated;

import org.optflux.core.datatypes.project.Project;
import org.optflux.core.datatypes.project.interfaces.ISimulationResult;

import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.AbstractDataBox;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.srfba.SRFBASimulationResults;

public class SRFBASimulationResultsBox extends AbstractDataBox<SRFBASimulationResults> implements ISimulationResult {

	public SRFBASimulationResultsBox(String name, Project project, SRFBASimulationResults results) {
		super(name, project, results);
	}
}
