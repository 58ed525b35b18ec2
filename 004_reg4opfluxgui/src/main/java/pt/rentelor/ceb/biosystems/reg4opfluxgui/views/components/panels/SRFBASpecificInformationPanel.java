/*
 * Lists each regulatory variable of an integrated result with its final Boolean state, shown as ON
 * or OFF. The rows are rebuilt on every load, in the map's iteration order.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.views.components.panels;

import java.util.Map;

import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.panels.DataInformationTablePanel;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.results.IntegratedSimulationResult;

/**
 * The Boolean state of each regulatory variable in an SR-FBA solution.
 */
public class SRFBASpecificInformationPanel extends DataInformationTablePanel {

	private static final long serialVersionUID = 1L;

	public SRFBASpecificInformationPanel() {
		super("Regulatory variables", new String[] { "Variable", "State" });
	}

	public void loadInformation(IntegratedSimulationResult result) {
		clearTable();
		// With no regulatory results the table is left empty after the clear. Otherwise, a
		// knocked-out g1 shows as the row g1, OFF.
		if (result.getRegulatorySimulationResults() != null)
			for (Map.Entry<String, Boolean> state : result.getRegulatorySimulationResults().getFinalState().entrySet())
				getTable().addRow(state.getKey(), state.getValue() ? "ON" : "OFF");
	}
}
