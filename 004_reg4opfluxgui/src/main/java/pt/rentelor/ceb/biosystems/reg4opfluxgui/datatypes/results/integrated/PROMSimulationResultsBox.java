/*
 * Wraps one PROM simulation result with a display name and its owning project. Implementing
 * ISimulationResult lets the project list it among its simulation results, where it can be looked
 * up by box class.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated;

import org.optflux.core.datatypes.project.Project;
import org.optflux.core.datatypes.project.interfaces.ISimulationResult;

import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.AbstractDataBox;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.prom.PromSimulationResult;

public class PROMSimulationResultsBox extends AbstractDataBox<PromSimulationResult> implements ISimulationResult {

	public PROMSimulationResultsBox(String name, Project project, PromSimulationResult results) {
		super(name, project, results);
	}
}
