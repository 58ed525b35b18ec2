/*
 * Wraps GeminiSimulationResults as a named project element and marks it as an ISimulationResult
 * for code that checks that interface. It adds no members of its own, so the results are read
 * through getResults.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated;

import org.optflux.core.datatypes.project.Project;
import org.optflux.core.datatypes.project.interfaces.ISimulationResult;

import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.AbstractDataBox;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.gemini.GeminiSimulationResults;

public class GeminiSimulationResultsBox extends AbstractDataBox<GeminiSimulationResults> implements ISimulationResult {

	public GeminiSimulationResultsBox(String name, Project project, GeminiSimulationResults results) {
		super(name, project, results);
	}
}
