/*
 * Stand-in for the host workbench's BPCY objective function panel (not served by any registry):
 * biomass, product and substrate reactions chosen from the model's reactions.
 */
package org.optflux.optimization.gui.subcomponents.objectivefunctionspanels;

import java.awt.GridLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import pt.rentelor.ceb.biosystems.mew.core.model.exceptions.NonExistentIdException;
import pt.rentelor.ceb.biosystems.mew.core.model.steadystatemodel.ISteadyStateModel;
import pt.rentelor.ceb.biosystems.mew.core.strainoptimization.objectivefunctions.BPCYObjectiveFunction;
import pt.rentelor.ceb.biosystems.mew.core.strainoptimization.objectivefunctions.IObjectiveFunction;

public class BPCYPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	protected JComboBox<String> biomassComboBox = new JComboBox<String>();
	protected JComboBox<String> productComboBox = new JComboBox<String>();
	protected JComboBox<String> substrateComboBox = new JComboBox<String>();

	public BPCYPanel() {
		super(new GridLayout(3, 2));
		add(new JLabel("Biomass"));
		add(biomassComboBox);
		add(new JLabel("Product"));
		add(productComboBox);
		add(new JLabel("Substrate"));
		add(substrateComboBox);
	}

	public void setModel(ISteadyStateModel model) {
		for (JComboBox<String> combo : new JComboBox[] { biomassComboBox, productComboBox, substrateComboBox })
			combo.setModel(new DefaultComboBoxModel<String>(model.getReactions().keySet().toArray(new String[0])));
	}

	/** Throws when a reaction is not chosen (no model set). */
	public IObjectiveFunction getObjectiveFunctionInstance() throws NonExistentIdException {
		for (JComboBox<String> combo : new JComboBox[] { biomassComboBox, productComboBox, substrateComboBox })
			if (combo.getSelectedItem() == null)
				throw new NonExistentIdException("no reaction chosen");
		return new BPCYObjectiveFunction((String) biomassComboBox.getSelectedItem(), (String) productComboBox.getSelectedItem(), (String) substrateComboBox.getSelectedItem());
	}
}
