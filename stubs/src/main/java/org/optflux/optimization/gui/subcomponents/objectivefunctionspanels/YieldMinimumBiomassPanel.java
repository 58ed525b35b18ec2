/*
 * Stand-in for the host workbench's product yield with minimum biomass panel (not served by any
 * registry): biomass and product reactions chosen from the model's reactions and the minimum
 * biomass percentage; each subclass builds its own objective function from them.
 */
package org.optflux.optimization.gui.subcomponents.objectivefunctionspanels;

import java.awt.GridLayout;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import pt.rentelor.ceb.biosystems.mew.core.model.steadystatemodel.ISteadyStateModel;
import pt.rentelor.ceb.biosystems.mew.core.strainoptimization.objectivefunctions.IObjectiveFunction;

public abstract class YieldMinimumBiomassPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	/** True once a model with reactions fills the combos. */
	protected boolean isValid = false;
	protected JComboBox<String> biomassComboBox = new JComboBox<String>();
	protected JComboBox<String> desiredFluxComboBox = new JComboBox<String>();
	protected JSpinner biomassLevelSpinner = new JSpinner(new SpinnerNumberModel(10, 0, 100, 1));
	protected Map<String, Object> extraParams;

	public YieldMinimumBiomassPanel() {
		super(new GridLayout(3, 2));
		add(new JLabel("Biomass"));
		add(biomassComboBox);
		add(new JLabel("Product"));
		add(desiredFluxComboBox);
		add(new JLabel("Minimum biomass (%)"));
		add(biomassLevelSpinner);
	}

	public void setModel(ISteadyStateModel model) {
		String[] ids = model.getReactions().keySet().toArray(new String[0]);
		biomassComboBox.setModel(new DefaultComboBoxModel<String>(ids));
		desiredFluxComboBox.setModel(new DefaultComboBoxModel<String>(ids));
		isValid = ids.length > 0;
	}

	public abstract IObjectiveFunction getObjectiveFunctionInstance();
}
