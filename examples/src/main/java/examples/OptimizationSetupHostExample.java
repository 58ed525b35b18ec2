/*
 * One toy model from SimulationHostExample.toyModel is handed to the objectives panel, and then a
 * single Runnable resets all three panels. Because of that, the startup state and the Defaults
 * button go through exactly the same steps. The panels are built and reset even without a display;
 * only the window and buttons are skipped then. The OK handler reads the objectives panel's list
 * each time it is clicked, so it shows what was chosen in the window at that moment.
 */
package examples;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import pt.rentelor.ceb.biosystems.mew.core.strainoptimization.objectivefunctions.IObjectiveFunction;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.optimization.components.extensions.MultiobjectiveOptimizationAlgorithmMiniPanelRegulatory;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.optimization.components.extensions.OptimizationSetupMiniPanelRegulatory;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.optimization.components.objectivefunc.MOObjectiveFunctionsMiniPanelToIntegratedOptimization;
import pt.rentelor.ceb.biosystems.reg4optfluxcore.integratedmodel.model.IntegratedSteadyStateModel;

/**
 * Does the host workbench's part for the optimization setup: gives the objective-functions panel a
 * small integrated model and opens it beside the setup and algorithm panels, all at their
 * defaults. "Defaults" resets the three panels; "OK" prints the chosen objective functions.
 */
public class OptimizationSetupHostExample {

	public static void main(String[] args) {
		IntegratedSteadyStateModel model = SimulationHostExample.toyModel();

		MOObjectiveFunctionsMiniPanelToIntegratedOptimization objectives = new MOObjectiveFunctionsMiniPanelToIntegratedOptimization();
		// The model is given before the defaults Runnable first runs, so it is already in place
		// when setDefaultSettings is called.
		objectives.setRegulatoryModel(model);
		OptimizationSetupMiniPanelRegulatory setup = new OptimizationSetupMiniPanelRegulatory();
		MultiobjectiveOptimizationAlgorithmMiniPanelRegulatory algorithm = new MultiobjectiveOptimizationAlgorithmMiniPanelRegulatory();
		Runnable defaults = () -> {
			objectives.setDefaultSettings();
			setup.resetToDefault();
			algorithm.resetToDefault();
		};
		// Run once here so the panels start at their defaults, including in the headless case that
		// returns right after.
		defaults.run();

		if (GraphicsEnvironment.isHeadless()) {
			System.out.println("The optimization setup panels need a display");
			return;
		}
		JButton reset = new JButton("Defaults");
		reset.addActionListener(e -> defaults.run());
		JButton ok = new JButton("OK");
		ok.addActionListener(e -> {
			System.out.println("Objective functions:");
			// A null entry is printed as the word null instead of being dereferenced for getID.
			for (IObjectiveFunction of : objectives.getObjectiveFunctions())
				System.out.println("  " + (of == null ? "null" : of.getID() + ": " + of));
		});
		JPanel buttons = new JPanel();
		buttons.add(reset);
		buttons.add(ok);
		// Two rows, one column: the setup panel above the algorithm panel, together on the east
		// side of the frame.
		JPanel right = new JPanel(new GridLayout(2, 1));
		right.add(setup);
		right.add(algorithm);

		JFrame frame = new JFrame("Optimization setup");
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.add(objectives, BorderLayout.CENTER);
		frame.add(right, BorderLayout.EAST);
		frame.add(buttons, BorderLayout.SOUTH);
		frame.setSize(800, 520);
		frame.setVisible(true);
	}
}
