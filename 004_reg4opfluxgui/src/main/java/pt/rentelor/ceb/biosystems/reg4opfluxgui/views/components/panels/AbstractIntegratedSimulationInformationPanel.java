/*
 * Stacks two tables of results vertically: a common table of five properties that every integrated
 * result has, and a method-specific panel that the subclass supplies. loadSimulationInformation
 * rebuilds the common rows on each call. It fills the specific panel only when that panel is an
 * SR-FBA one; any other specific panel must be loaded by its own call. The common panel is added
 * first, so it is component 0 and the specific panel is component 1.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.views.components.panels;

import java.awt.GridLayout;

import javax.swing.JPanel;

import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.panels.DataInformationTablePanel;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.results.IntegratedSimulationResult;

/**
 * Shows the information every integrated simulation result has, above the method's own panel
 * given by getSpecificInformationPanel; an SR-FBA panel is filled from the same result.
 */
public abstract class AbstractIntegratedSimulationInformationPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	private final DataInformationTablePanel commonpanel = new DataInformationTablePanel("Simulation", new String[] { "Property", "Value" });
	private final JPanel specificpanel;

	public AbstractIntegratedSimulationInformationPanel() {
		this.setLayout(new GridLayout(2, 1));
		this.add(commonpanel);
		// The subclass's override runs here, before the subclass's own field initializers and
		// constructor body. It must therefore return its panel without relying on them.
		this.specificpanel = getSpecificInformationPanel();
		this.add(specificpanel);
	}

	protected abstract JPanel getSpecificInformationPanel();

	public void loadSimulationInformation(IntegratedSimulationResult result) {
		// Clearing first makes a second load replace the rows instead of appending five more. The
		// result must not be null.
		commonpanel.clearTable();
		commonpanel.getTable().addRow("Integrated method", result.getIntegratedSimulationMethod());
		commonpanel.getTable().addRow("Metabolic method", result.getMethod());
		commonpanel.getTable().addRow("Objective function", result.getOFString());
		commonpanel.getTable().addRow("Objective value", result.getOFvalue());
		commonpanel.getTable().addRow("Solution type", result.getSolutionType());
		// Only an SR-FBA panel is filled from the result here. A two-stage panel, for example,
		// stays empty until its own load method is called.
		if (specificpanel instanceof SRFBASpecificInformationPanel)
			((SRFBASpecificInformationPanel) specificpanel).loadInformation(result);
	}
}
