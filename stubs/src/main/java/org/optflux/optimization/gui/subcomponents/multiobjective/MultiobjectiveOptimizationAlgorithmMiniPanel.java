/*
 * Stand-in for the host workbench's multiobjective algorithm chooser (not served by any registry).
 */
package org.optflux.optimization.gui.subcomponents.multiobjective;

import javax.swing.JComboBox;
import javax.swing.JPanel;

public class MultiobjectiveOptimizationAlgorithmMiniPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	protected JComboBox<String> algorithmComboBox = new JComboBox<String>(new String[] { "NSGAII", "SPEA2" });

	public MultiobjectiveOptimizationAlgorithmMiniPanel() {
		add(algorithmComboBox);
	}
}
