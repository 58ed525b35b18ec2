/*
 * Stand-in for the host workbench's optimization setup panel (not served by any registry): the
 * knockout limit, the evaluation limit and the variable-size genome choice.
 */
package org.optflux.optimization.gui.subcomponents;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

public class OptimizationSetupMiniPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	protected JSpinner maximumNumberOfKnockoutsSpinner = new JSpinner(new SpinnerNumberModel(10, 1, 1000, 1));
	protected JTextField maxNumberOfSolutionsEvaluationsTextField = new JTextField("50000");
	protected JCheckBox variableSizeGenomeCheckBox = new JCheckBox("Variable size genome", true);

	public OptimizationSetupMiniPanel() {
		super(new GridLayout(3, 2));
		add(new JLabel("Maximum number of knockouts"));
		add(maximumNumberOfKnockoutsSpinner);
		add(new JLabel("Maximum number of evaluations"));
		add(maxNumberOfSolutionsEvaluationsTextField);
		add(variableSizeGenomeCheckBox);
	}
}
