package pt.rentelor.ceb.biosystems.reg4opfluxgui.views.components.panels;

import java.awt.GridLayout;

import javax.swing.JPanel;

import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.panels.DataInformationTablePanel;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.results.IntegratedSimulationResult;

/**
 * Shows the information every integrated simulation result has, above the method's own panel
 * given by getSpecificInformationPanel.
 */
public abstract class AbstractIntegratedSimulationInformationPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	private final DataInformationTablePanel commonpanel = new DataInformationTablePanel("Simulation", new String[] { "Property", "Value" });

	public AbstractIntegratedSimulationInformationPanel() {
		this.setLayout(new GridLayout(2, 1));
		this.add(commonpanel);
		this.add(getSpecificInformationPanel());
	}

	protected abstract JPanel getSpecificInformationPanel();

	public void loadSimulationInformation(IntegratedSimulationResult result) {
		commonpanel.clearTable();
		commonpanel.getTable().addRow("Integrated method", result.getIntegratedSimulationMethod());
		commonpanel.getTable().addRow("Metabolic method", result.getMethod());
		commonpanel.getTable().addRow("Objective function", result.getOFString());
		commonpanel.getTable().addRow("Objective value", result.getOFvalue());
		commonpanel.getTable().addRow("Solution type", result.getSolutionType());
	}
}
