/*
 * Shows either the regulatory side of a two-stage result or the settings a simulation used. The
 * choice depends on which loadInformation overload is called. Each call clears the table first, so
 * the two views never mix.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.views.components.panels;

import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.panels.DataInformationTablePanel;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.executioncc.components.IntegratedSimulationOptionsContainer;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.doublelayer.OptfluxIntegratedSimulationResult;

/**
 * The regulatory stage of a two-stage simulation, or the settings it was run with.
 */
public class TwoStageSpecificInformationPanel extends DataInformationTablePanel {

	private static final long serialVersionUID = 1L;

	public TwoStageSpecificInformationPanel() {
		super("Two-stage simulation", new String[] { "Property", "Value" });
	}

	public void loadInformation(OptfluxIntegratedSimulationResult result) {
		clearTable();
		getTable().addRow("Regulatory method", result.getRegulatorySimulationMethod());
		// The method row is always written. The iteration count and attractor flag appear only
		// when regulatory results exist. A run that stopped at its first attractor on iteration 2
		// gives the rows 2 and true.
		if (result.getRegulatorySimulationResults() != null) {
			getTable().addRow("Regulatory iterations", result.getRegulatorySimulationResults().getNumberOfIterations());
			getTable().addRow("Attractor found", result.getRegulatorySimulationResults().isAttractorFound());
		}
	}

	/**
	 * Writes the settings view: the simulation method and the solver, taken from the options
	 * container.
	 */
	public void loadInformation(IntegratedSimulationOptionsContainer simulationsettings) {
		clearTable();
		getTable().addRow("Simulation method", simulationsettings.getSimulationMethod());
		getTable().addRow("Solver", simulationsettings.getSolver());
	}
}
