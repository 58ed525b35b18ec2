package pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.optimization.components;

import javax.swing.JPanel;

/**
 * This class contains a JPanel with the various simulation options
 * available in the module
 */

public abstract class SimulationOptionJPanel extends JPanel implements ISimulationOptionsPanel {

	private static final long serialVersionUID = 1L;

	public SimulationOptionJPanel() {
		super();
		// initGUI runs inside this constructor, before subclass field initialisers, so those
		// fields are still unset while it executes.
		this.initGUI();
	}

	/**
	 * Init GUI.
	 */
	protected abstract void initGUI();
	
}
