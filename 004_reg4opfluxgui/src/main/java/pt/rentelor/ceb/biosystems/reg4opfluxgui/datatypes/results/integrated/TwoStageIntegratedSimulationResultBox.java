/*
 * Wraps the result of a two-stage integrated simulation with a name and its project. As an
 * ISimulationResult it is listed among the project's simulation results, and the tests take the
 * newest entry of that list by its index.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated;

import org.optflux.core.datatypes.project.Project;
import org.optflux.core.datatypes.project.interfaces.ISimulationResult;

import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.AbstractDataBox;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.doublelayer.OptfluxIntegratedSimulationResult;

public class TwoStageIntegratedSimulationResultBox extends AbstractDataBox<OptfluxIntegratedSimulationResult> implements ISimulationResult {

	public TwoStageIntegratedSimulationResultBox(String name, Project project, OptfluxIntegratedSimulationResult results) {
		super(name, project, results);
	}
}
