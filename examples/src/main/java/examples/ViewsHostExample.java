/*
 * A model local to this example adds acetate and its exchange to the toy reactions, and it is
 * simulated once per knockout set through IntegratedSimulationControlCenter. Each result becomes a
 * RegulatorySolution whose two fitness values are computed here, not by the objective function
 * objects. Those objects only travel in the configuration under generic.mapof2sim. They are mapped
 * to the method name that also keys each solution's result map. The rFBA result is filled from a
 * hand-stepped growth loop instead of an rFBA run. The project given to the Pareto view through
 * its box is listed again when the window closes.
 */
package examples;

import java.awt.GraphicsEnvironment;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

import org.optflux.core.datatypes.generic.IElementList;
import org.optflux.core.datatypes.model.ModelBox;
import org.optflux.core.datatypes.project.Project;
import org.optflux.core.datatypes.project.interfaces.IProjectElement;
import org.optflux.core.operations.GenericOperation;

import pt.rentelor.ceb.biosystems.mew.core.model.components.EnvironmentalConditions;
import pt.rentelor.ceb.biosystems.mew.core.model.components.ReactionConstraint;
import pt.rentelor.ceb.biosystems.mew.core.simulation.components.SteadyStateSimulationResult;
import pt.rentelor.ceb.biosystems.mew.core.strainoptimization.configuration.GenericConfiguration;
import pt.rentelor.ceb.biosystems.mew.core.strainoptimization.objectivefunctions.BPCYObjectiveFunction;
import pt.rentelor.ceb.biosystems.mew.core.strainoptimization.objectivefunctions.IObjectiveFunction;
import pt.rentelor.ceb.biosystems.mew.core.strainoptimization.optimizationresult.AbstractSolution;
import pt.rentelor.ceb.biosystems.mew.core.strainoptimization.optimizationresult.StrainOptimizationResultSet;
import pt.rentelor.ceb.biosystems.mew.utilities.datastructures.map.indexedhashmap.IndexedHashMap;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated.StrainOptimizationWithRegulatoryEffectResultsBox;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.views.components.panels.RFBAConcentrationProfiles;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.views.results.optimization.StrainOptimizationWithRegulatoryConstraintsParetoView;
import pt.rentelor.ceb.biosystems.reg4optfluxcore.integratedmodel.model.IntegratedSteadyStateModel;
import pt.rentelor.ceb.biosystems.reg4optfluxoptimization.components.objectivefunctions.NumKnockoutsObjectiveFunctionRegulatory;
import pt.rentelor.ceb.biosystems.reg4optfluxoptimization.results.RegulatorySolution;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.IntegratedSimulationMethod;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.RegulatoryGeneticConditions;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.controlcenter.abstractcontrolcenter.AbstractIntegratedSimulationControlCenter;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.controlcenter.methodscontrolcenter.IntegratedSimulationControlCenter;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.rfba.components.RFBASolutionType;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.rfba.results.RFBASimulationResult;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.regulatorynetwork.components.RegulatorySimulationMethod;

/**
 * Does the host workbench's part for the result views: builds an rFBA result (a batch culture on
 * glucose) and a strain optimization result whose solutions are two-stage simulations of knockout
 * sets on a small integrated model, and opens the concentration profiles and the Pareto view.
 * Closing the window prints the simulation results the Pareto view added to the project.
 */
public class ViewsHostExample {

	public static void main(String[] args) throws Exception {
		// Glucose becomes pyruvate by glycolysis (gene glk, 2 per glucose, needs the activator Crp)
		// or by the PTS route (gene ptsG, 1 pyruvate and 1 acetate per glucose, needs Fis or no ArcA).
		IntegratedSteadyStateModel model = new IntegratedSteadyStateModel("toy");
		model.addReaction("R_GLC_UP", new String[] { "glc" }, new double[] { 1 }, 0, 1000, null);
		model.addReaction("R_GLK", new String[] { "glc", "pyr" }, new double[] { -1, 2 }, 0, 1000, "glk");
		// Acetate is made only by R_PTS and removed only by R_AC_EX, so at steady state their
		// fluxes are equal.
		model.addReaction("R_PTS", new String[] { "glc", "pyr", "ac" }, new double[] { -1, 1, 1 }, 0, 1000, "ptsG");
		model.addReaction("R_BIO", new String[] { "pyr" }, new double[] { -1 }, 0, 1000, "bio1");
		model.addReaction("R_AC_EX", new String[] { "ac" }, new double[] { -1 }, 0, 1000, null);
		model.addRegulatoryRule("glk", "Crp");
		// ptsG is off only when Fis is off and ArcA is on; knocking out ArcA alone therefore
		// leaves it on.
		model.addRegulatoryRule("ptsG", "Fis OR NOT ArcA");
		Project project = new Project("Views example");
		new ModelBox<IntegratedSteadyStateModel>(project, model);
		EnvironmentalConditions envconds = new EnvironmentalConditions();
		envconds.addReactionConstraint("R_GLC_UP", new ReactionConstraint(0, 10));

		// Objectives: acetate BPCY and the number of knockouts, both on two-stage simulations.
		String method = IntegratedSimulationMethod.INTEGRATEDSIMULATION.toString();
		// Both objectives map to the same method string, which also keys each solution's result
		// map below.
		IndexedHashMap<IObjectiveFunction, String> mapOF2Sim = new IndexedHashMap<IObjectiveFunction, String>();
		mapOF2Sim.put(new BPCYObjectiveFunction("R_BIO", "R_AC_EX", "R_GLC_UP"), method);
		mapOF2Sim.put(new NumKnockoutsObjectiveFunctionRegulatory(false), method);
		ArrayList<AbstractSolution> solutions = new ArrayList<AbstractSolution>();
		// Four knockout sets mix metabolic genes and regulators; each one gets its own control
		// center and its own simulation.
		for (List<String> knockouts : Arrays.asList(Arrays.asList("glk"), Arrays.asList("Crp"), Arrays.asList("glk", "Fis"), Arrays.asList("ptsG", "ArcA"))) {
			RegulatoryGeneticConditions geneconds = AbstractIntegratedSimulationControlCenter.getRegulatoryGeneticConditionsFromGeneList(model, knockouts);
			IntegratedSimulationControlCenter cc = new IntegratedSimulationControlCenter(model, envconds, geneconds, true, "CPLEX", "FBA",
					RegulatorySimulationMethod.SYNCHRONOUSBOOLEANSIMULATION);
			Map<String, Double> objective = new LinkedHashMap<String, Double>();
			objective.put("R_BIO", 1.0);
			// Biomass with weight 1 is the objective for every knockout set.
			cc.setObjectiveFunction(objective);
			SteadyStateSimulationResult result = cc.simulate();
			// Both fluxes are unboxed into doubles, so the result must contain R_BIO and R_GLC_UP
			// or this throws.
			double biomass = result.getFluxValues().get("R_BIO"), uptake = result.getFluxValues().get("R_GLC_UP");
			// BPCY is biomass times acetate export over glucose uptake, and 0 when there is no
			// uptake, which avoids dividing by zero. For example, biomass 10, acetate 10 and
			// uptake 10 give 10*10/10 = 10.
			double bpcy = uptake > 0 ? biomass * result.getFluxValues().get("R_AC_EX") / uptake : 0.0;
			Map<String, SteadyStateSimulationResult> results = new LinkedHashMap<String, SteadyStateSimulationResult>();
			results.put(method, result);
			// Fitness values follow the map's insertion order: BPCY first, then the knockout count
			// as a double, for example 2.0 for glk and Fis.
			solutions.add(new RegulatorySolution(geneconds, results, Arrays.asList(bpcy, (double) knockouts.size())));
			System.out.println("Solution_" + solutions.size() + " " + knockouts + ": fluxes " + result.getFluxValues() + ", BPCY " + bpcy);
		}
		GenericConfiguration configuration = new GenericConfiguration();
		configuration.setProperty("generic.mapof2sim", mapOF2Sim);
		StrainOptimizationWithRegulatoryEffectResultsBox optbox = new StrainOptimizationWithRegulatoryEffectResultsBox("OPT_1", project,
				new StrainOptimizationResultSet(configuration, solutions));
		// Added as a project result, this is the same project that the Pareto view's box belongs
		// to and that the close handler lists.
		GenericOperation.addProjectResult(project, StrainOptimizationWithRegulatoryEffectResultsBox.class, optbox, "Optimization results");

		// Batch culture: biomass grows at 0.5/h and takes up glucose (yield 0.1 g per mmol), shedding
		// acetate; oxygen is absent (a constant zero profile) and ammonium stays in excess.
		ArrayList<Double> time = new ArrayList<Double>(), biomass = new ArrayList<Double>();
		IndexedHashMap<String, ArrayList<Double>> profiles = new IndexedHashMap<String, ArrayList<Double>>();
		for (String substrate : new String[] { "glc", "o2", "ac", "nh4" })
			profiles.put(substrate, new ArrayList<Double>());
		// Start values: biomass 0.1 g, glucose 10 mmol, acetate 0.
		double x = 0.1, glc = 10, ac = 0;
		// Thirteen samples at t = 0, 0.5, ..., 6 h; each is recorded before the step that follows
		// it, so the values after the last step stay only in x and glc.
		for (int step = 0; step <= 12; step++) {
			time.add(step * 0.5);
			biomass.add(x);
			profiles.get("glc").add(glc);
			profiles.get("o2").add(0.0);
			profiles.get("ac").add(ac);
			profiles.get("nh4").add(7.5);
			// Growth over half an hour at 0.5/h is x(e^0.25 - 1), capped by what the remaining
			// glucose can make at 0.1 g per mmol. At the start this is 0.1 × 0.284 ≈ 0.0284 g,
			// which uses 0.284 mmol glucose and sheds 0.142 mmol acetate.
			double growth = Math.min(x * (Math.exp(0.5 * 0.5) - 1), glc * 0.1);
			x += growth;
			glc -= growth / 0.1;
			// Acetate is half a mmol per mmol of glucose used; the cap means glucose reaches zero,
			// up to rounding, rather than going negative.
			ac += 0.5 * growth / 0.1;
		}
		// x is the biomass after the last step, one step past the recorded series; the solution
		// type is feasible only if glucose is left after all steps.
		RFBASimulationResult rfba = new RFBASimulationResult(model, envconds, null, null, null, "", x, "max R_BIO", null, null, null, 0.1, 0.5, 12,
				biomass, time, null, profiles, glc > 0 ? RFBASolutionType.FEASIBLESOLUTION : RFBASolutionType.NOFEASIBLESOLUTION, new ArrayList<String>());
		System.out.println("rFBA: final biomass " + rfba.getFinalBiomass() + ", profiles " + profiles);

		// Without a display the results above are only printed, and no view is built.
		if (GraphicsEnvironment.isHeadless())
			return;
		RFBAConcentrationProfiles profilesView = new RFBAConcentrationProfiles();
		profilesView.loadConcentrationProfiles(rfba);
		JTabbedPane tabs = new JTabbedPane();
		tabs.addTab("rFBA concentration profiles", profilesView);
		// The Pareto view receives the optimization box built above, which was created with this
		// project.
		tabs.addTab("Pareto view of " + optbox.getName(), new StrainOptimizationWithRegulatoryConstraintsParetoView(optbox));
		JFrame frame = new JFrame("Result views");
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			// windowClosed fires after the dispose that DISPOSE_ON_CLOSE triggers, so the listing
			// shows the project as the views left it.
			public void windowClosed(WindowEvent e) {
				for (Map.Entry<Class<?>, IElementList<IProjectElement>> list : project.getElementLists().entrySet())
					System.out.println(list.getValue().getName() + ": " + list.getValue().getElementList());
			}
		});
		frame.add(tabs);
		frame.setSize(1000, 850);
		frame.setVisible(true);
	}
}
