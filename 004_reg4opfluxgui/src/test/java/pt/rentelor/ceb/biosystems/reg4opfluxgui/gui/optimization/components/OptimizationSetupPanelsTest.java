/*
 * Drives the multi-objective objective-function panel and two optimization setup panels through
 * their child components, found by class and layout order, as a user would. The first test builds
 * a three-reaction model, adds three objective functions of different types, removes one, and
 * resets. The second test changes each setup control and checks that resetToDefault restores it.
 * Button lookups depend on the exact button labels.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.optimization.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.Test;
import org.optflux.optimization.gui.subcomponents.objectivefunctionspanels.BPCYPanel;
import org.optflux.simulation.gui.subcomponents.aibench.MaxMinAibench;

import pt.rentelor.ceb.biosystems.mew.core.strainoptimization.objectivefunctions.IObjectiveFunction;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.optimization.components.extensions.MultiobjectiveOptimizationAlgorithmMiniPanelRegulatory;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.optimization.components.extensions.OptimizationSetupMiniPanelRegulatory;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.optimization.components.objectivefunc.InteractiveObjectiveFunctionTypeRegulatoryModule;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.optimization.components.objectivefunc.MOObjectiveFunctionsMiniPanelToIntegratedOptimization;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.optimization.components.objectivefunc.YieldMinimumBiomassRegulatoryPanel;
import pt.rentelor.ceb.biosystems.reg4optfluxcore.integratedmodel.model.IntegratedSteadyStateModel;

/** The objective functions panel and the setup panels reset to their defaults. */
public class OptimizationSetupPanelsTest {

	/** The components of the given class under the container, in layout order. */
	private static <T> List<T> find(Container container, Class<T> klass) {
		// Depth-first search. A match is added before its own descendants, and the search still
		// goes inside matched containers. That is why a spinner's editor field appears among the
		// JTextFields.
		List<T> found = new ArrayList<T>();
		for (Component child : container.getComponents()) {
			if (klass.isInstance(child))
				found.add(klass.cast(child));
			if (child instanceof Container)
				found.addAll(find((Container) child, klass));
		}
		return found;
	}

	/**
	 * Returns the first button with exactly this text, or null. A renamed label would make the
	 * following doClick fail with a NullPointerException.
	 */
	private static JButton button(Container container, String text) {
		for (JButton button : find(container, JButton.class))
			if (button.getText().equals(text))
				return button;
		return null;
	}

	@Test
	public void addsChosenObjectiveFunctionsInOrderAndRemovesTheSelectedOne() {
		// Three reactions chain glucose uptake, glc to pyr (under gene ptsG), and the pyr drain.
		// Their ids are what the objective-function selectors offer.
		IntegratedSteadyStateModel model = new IntegratedSteadyStateModel("toy");
		model.addReaction("R_GLC_UP", new String[] { "glc" }, new double[] { 1 }, 0, 10, null);
		model.addReaction("R_PTS", new String[] { "glc", "pyr" }, new double[] { -1, 1 }, 0, 1000, "ptsG");
		model.addReaction("R_BIO", new String[] { "pyr" }, new double[] { -1 }, 0, 1000, null);
		MOObjectiveFunctionsMiniPanelToIntegratedOptimization panel = new MOObjectiveFunctionsMiniPanelToIntegratedOptimization();
		// The model is set before the defaults so that the default panel's selectors can be
		// filled. Those defaults show a BPCY panel and an empty list.
		panel.setRegulatoryModel(model);
		panel.setDefaultSettings();
		// The type selector is the panel's first component.
		JComboBox<?> types = (JComboBox<?>) panel.getComponent(0);
		JButton add = button(panel, "Add selected Objective Function");
		JButton remove = button(panel, "Remove Selected Objective Function");
		JList<?> list = find(panel, JList.class).get(0);

		BPCYPanel bpcy = find(panel, BPCYPanel.class).get(0);
		// Selector 0 takes the biomass reaction and selector 1 the product. The R_GLC_UP in the
		// expected text is not set by the test.
		List<JComboBox> reactions = find(bpcy, JComboBox.class);
		// a function that cannot be built is not added
		reactions.get(1).setSelectedItem(null);
		add.doClick();
		// With the product cleared, add leaves the list empty.
		assertTrue(panel.getObjectiveFunctions().isEmpty());
		reactions.get(0).setSelectedItem("R_BIO");
		reactions.get(1).setSelectedItem("R_PTS");
		// Picking the shown type again keeps its panel and the reactions chosen in it.
		types.setSelectedItem(InteractiveObjectiveFunctionTypeRegulatoryModule.BPCY);
		assertSame(bpcy, find(panel, BPCYPanel.class).get(0));
		add.doClick();

		// Switching type swaps the BPCY panel for the yield panel.
		types.setSelectedItem(InteractiveObjectiveFunctionTypeRegulatoryModule.YIELD);
		assertTrue(find(panel, BPCYPanel.class).isEmpty());
		YieldMinimumBiomassRegulatoryPanel yield = find(panel, YieldMinimumBiomassRegulatoryPanel.class).get(0);
		find(yield, JComboBox.class).get(0).setSelectedItem("R_BIO");
		find(yield, JComboBox.class).get(1).setSelectedItem("R_PTS");
		// The spinner value is scaled by 1/100 in the function: 20 becomes "at 0.2" in the
		// expected text.
		find(yield, JSpinner.class).get(0).setValue(20);
		add.doClick();

		types.setSelectedItem(InteractiveObjectiveFunctionTypeRegulatoryModule.NUMBER_OF_KNOCKOUTS);
		// The knockouts type shows a single max/min chooser, whose default produces "Max number of
		// knockouts".
		assertEquals(1, find(panel, MaxMinAibench.class).size());
		add.doClick();

		List<IObjectiveFunction> ofs = panel.getObjectiveFunctions();
		// The functions keep the order in which they were added: BPCY, then yield, then knockouts.
		assertEquals(3, ofs.size());
		assertEquals("BPCY (R_BIO * R_PTS / R_GLC_UP)", ofs.get(0).toString());
		assertEquals("R_PTS yield with minimum biomass R_BIO at 0.2", ofs.get(1).toString());
		assertEquals("Max number of knockouts", ofs.get(2).toString());

		list.setSelectedIndex(0);
		remove.doClick();
		// Removing index 0 keeps the other two in order, and the selection then lands on index 1,
		// the last remaining entry.
		assertEquals(ofs.subList(1, 3), panel.getObjectiveFunctions());
		assertEquals(1, list.getSelectedIndex());
		// Remove with nothing selected leaves the list as it is.
		list.clearSelection();
		remove.doClick();
		assertEquals(2, panel.getObjectiveFunctions().size());

		// Restoring the defaults empties the list and brings back the BPCY panel in place of the
		// knockouts chooser.
		panel.setDefaultSettings();
		assertTrue(panel.getObjectiveFunctions().isEmpty());
		assertEquals(1, find(panel, BPCYPanel.class).size());
		assertTrue(find(panel, MaxMinAibench.class).isEmpty());
	}

	@Test
	public void setupAndAlgorithmPanelsResetToTheirDefaults() {
		OptimizationSetupMiniPanelRegulatory setup = new OptimizationSetupMiniPanelRegulatory();
		// The first spinner is set to 3, the evaluations field to 20 and the first check box is
		// ticked. The reset must undo each change.
		find(setup, JSpinner.class).get(0).setValue(3);
		// The first text field is the spinner's editor.
		JTextField evaluations = find(setup, JTextField.class).get(1);
		evaluations.setText("20");
		find(setup, JCheckBox.class).get(0).setSelected(true);
		setup.resetToDefault();
		// The defaults are 6 for the spinner, "5000" for the evaluations and an unticked box.
		assertEquals(6, find(setup, JSpinner.class).get(0).getValue());
		assertEquals("5000", evaluations.getText());
		assertFalse(find(setup, JCheckBox.class).get(0).isSelected());

		MultiobjectiveOptimizationAlgorithmMiniPanelRegulatory algorithm = new MultiobjectiveOptimizationAlgorithmMiniPanelRegulatory();
		JComboBox<?> algorithms = find(algorithm, JComboBox.class).get(0);
		// Index 0 is chosen so that the reset visibly returns the selector to its default, index
		// 1.
		algorithms.setSelectedIndex(0);
		algorithm.resetToDefault();
		assertEquals(1, algorithms.getSelectedIndex());
	}
}
