/*
 * Stand-in for the host workbench's maximize/minimize chooser (not served by any registry).
 */
package org.optflux.simulation.gui.subcomponents.aibench;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class MaxMinAibench extends JPanel {

	private static final long serialVersionUID = 1L;
	private final JRadioButton max = new JRadioButton("Maximize", true);

	public MaxMinAibench() {
		JRadioButton min = new JRadioButton("Minimize");
		ButtonGroup group = new ButtonGroup();
		group.add(max);
		group.add(min);
		add(max);
		add(min);
	}

	public boolean isMaximization() {
		return max.isSelected();
	}
}
