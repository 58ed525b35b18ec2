/*
 * toyModel is shared with the other host examples, and main adds one extra ptsG rule only to its
 * own copy. Each operation is set up by calling its setters one after another: project and model
 * first, then variables, conditions and objective, with method settings last. No run method is
 * called here, so results are only read back from the project afterwards. Result lists are looked
 * up by box class, a message is printed when one is absent, and each stored box is printed and
 * shown in its own tab.
 */
package examples;

import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

import org.optflux.core.datatypes.model.ModelBox;
import org.optflux.core.datatypes.project.Project;
import org.optflux.core.datatypes.project.interfaces.IProjectElement;

import pt.rentelor.ceb.biosystems.mew.core.model.components.EnvironmentalConditions;
import pt.rentelor.ceb.biosystems.mew.core.model.components.ReactionConstraint;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated.SRFBASimulationResultsBox;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated.TwoStageIntegratedSimulationResultBox;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.optimization.components.objectivefunc.SRFBASimulationsOptionsPanel;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.operations.integrated.simulation.SRFbaSimulation;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.operations.integrated.simulation.TwoStageIntegratedModelSimulation;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.views.components.panels.SRFBASimulationInformationPanel;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.views.components.panels.TwoStageSimulationInformationPanel;
import pt.rentelor.ceb.biosystems.reg4optfluxcore.integratedmodel.model.IntegratedSteadyStateModel;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.VariablesStateContainer;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.executioncc.components.IntegratedSimulationOptionsContainer;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.doublelayer.OptfluxIntegratedSimulationResult;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.regulatorynetwork.components.RegulatorySimulationMethod;

/**
 * Does the host workbench's part for the integrated simulations: builds a project with a small
 * integrated model, fills the ports of the SR-FBA and two-stage operations in their order and
 * opens the information panels on the results stored in the project.
 * Argument: the objective reaction id (default R_BIO).
 */
public class SimulationHostExample {

	/**
	 * Glucose enters, becomes pyruvate by glycolysis (gene glk, 2 per glucose) or by the PTS route
	 * (gene ptsG, 1 per glucose); pyruvate feeds biomass. The regulator Mlc represses glk.
	 */
	static IntegratedSteadyStateModel toyModel() {
		IntegratedSteadyStateModel model = new IntegratedSteadyStateModel("toy");
		// The last argument is the reaction's gene rule, null for uptake, which needs no gene;
		// every reaction has bounds 0..1000.
		model.addReaction("R_GLC_UP", new String[] { "glc" }, new double[] { 1 }, 0, 1000, null);
		model.addReaction("R_GLK", new String[] { "glc", "pyr" }, new double[] { -1, 2 }, 0, 1000, "glk");
		model.addReaction("R_PTS", new String[] { "glc", "pyr" }, new double[] { -1, 1 }, 0, 1000, "ptsG");
		// The OR rule means biomass still has a gene when only one of bio1 and bio2 is knocked
		// out.
		model.addReaction("R_BIO", new String[] { "pyr" }, new double[] { -1 }, 0, 1000, "bio1 or bio2");
		// Mlc has no reaction of its own and enters the model only through this rule on glk.
		model.addRegulatoryRule("glk", "NOT Mlc");
		return model;
	}

	public static void main(String[] args) {
		String objective = args.length > 0 ? args[0] : "R_BIO";

		IntegratedSteadyStateModel model = toyModel();
		// This rule is added after toyModel returns, so only this example's model has it; with
		// ArcA on and Crp off, ptsG evaluates to off.
		model.addRegulatoryRule("ptsG", "NOT ArcA OR Crp");

		Project project = new Project("Simulation example");
		new ModelBox<IntegratedSteadyStateModel>(project, model);
		EnvironmentalConditions envconds = new EnvironmentalConditions();
		envconds.addReactionConstraint("R_GLC_UP", new ReactionConstraint(0, 10));

		// The options come from a freshly built options panel, so they are its initial choices;
		// they are printed but not passed to the operations below.
		IntegratedSimulationOptionsContainer options = new SRFBASimulationsOptionsPanel().getSimulationOptions();
		System.out.println("SR-FBA options: " + options.getSimulationMethod() + ", solver " + options.getSolver());

		// SR-FBA twice: as it is, and with the glycolysis gene knocked out.
		for (ArrayList<String> knockouts : Arrays.asList(null, new ArrayList<String>(Arrays.asList("glk")))) {
			// A new operation per pass: null gives no knockouts, and the second pass knocks out
			// glk, so the model keeps only R_PTS, which makes 1 pyruvate per glucose instead of 2.
			SRFbaSimulation srfba = new SRFbaSimulation();
			srfba.setProject(project);
			srfba.setModel(model);
			srfba.setModelVariables(new VariablesStateContainer(knockouts, new HashMap<String, Boolean>()));
			srfba.setEnvironmentalConditions(envconds);
			srfba.setObjectiveFunction(objective);
			srfba.isMaximization(true);
		}

		// Two-stage, with the repressor Mlc initially OFF and then ON.
		for (boolean mlc : new boolean[] { false, true }) {
			// A fresh map per pass: Mlc starts false and then true, so by the rule NOT Mlc, glk
			// starts on in the first run and off in the second.
			Map<String, Boolean> initial = new HashMap<String, Boolean>();
			initial.put("Mlc", mlc);
			TwoStageIntegratedModelSimulation twostage = new TwoStageIntegratedModelSimulation();
			twostage.setProject(project);
			twostage.setModel(model);
			// No knockouts here; only the initial regulatory states differ between the two runs.
			twostage.setModelVariables(new VariablesStateContainer(null, initial));
			twostage.setEnvironmentalConditions(envconds);
			twostage.setObjectiveFunction(objective);
			twostage.isMaximization(true);
			twostage.setRegulatoryMethod(RegulatorySimulationMethod.SYNCHRONOUSBOOLEANSIMULATION);
			twostage.setMetabolicMethod("FBA");
			twostage.setNumberIterations(10);
			twostage.setStopFirstAttractor(true);
		}

		JTabbedPane tabs = new JTabbedPane();
		for (Class<?> klass : new Class<?>[] { SRFBASimulationResultsBox.class, TwoStageIntegratedSimulationResultBox.class }) {
			// A null list means nothing of this class was stored, so the element list lookup below
			// is skipped for it.
			if (project.getSimulationResultListByClass(klass) == null) {
				System.out.println("No " + klass.getSimpleName() + " stored");
				continue;
			}
			for (IProjectElement element : project.getProjectElementListByClass(klass).getElementList()) {
				// Only the two classes in the array reach here, so any element that is not an
				// SR-FBA box is cast as a two-stage box.
				if (element instanceof SRFBASimulationResultsBox) {
					SRFBASimulationResultsBox box = (SRFBASimulationResultsBox) element;
					System.out.println(box.getName() + ": SR-FBA objective " + box.getResults().getOFvalue() + ", fluxes " + box.getResults().getFluxValues());
					SRFBASimulationInformationPanel panel = new SRFBASimulationInformationPanel();
					panel.loadSimulationInformation(box.getResults());
					tabs.addTab("SR-FBA " + box.getName(), panel);
				} else {
					TwoStageIntegratedSimulationResultBox box = (TwoStageIntegratedSimulationResultBox) element;
					OptfluxIntegratedSimulationResult result = box.getResults();
					System.out.println(box.getName() + ": two-stage objective " + result.getOFvalue() + ", regulatory state "
							+ result.getRegulatorySimulationResults().getFinalState());
					TwoStageSimulationInformationPanel panel = new TwoStageSimulationInformationPanel();
					panel.loadSimulationInformation(result);
					// Both loads take the same result object, one after the other, before the
					// panel is added as a tab.
					panel.loadMethodsInformation(result);
					tabs.addTab("Two-stage " + box.getName(), panel);
				}
			}
		}
		// The window opens only with a display and at least one tab; otherwise the printed lines
		// are the whole output.
		if (!GraphicsEnvironment.isHeadless() && tabs.getTabCount() > 0) {
			JFrame frame = new JFrame("Integrated simulations");
			frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			frame.add(tabs);
			frame.setSize(700, 500);
			frame.setVisible(true);
		}
	}
}
