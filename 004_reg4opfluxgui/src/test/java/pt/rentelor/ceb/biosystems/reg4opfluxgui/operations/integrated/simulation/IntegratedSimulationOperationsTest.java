/*
 * Runs the SR-FBA and two-stage integrated simulation operations on a three-reaction toy model. It
 * checks the objective values, the result names and the information panels built from the stored
 * results. Each operation is set up only through its setters. The tests then read results from the
 * project's list for the matching box class, in run order. JUnit creates a new instance for each
 * test, so the model, the conditions, the project and the SIMUL_ numbering all start fresh every
 * time.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.operations.integrated.simulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

import org.junit.Test;
import org.optflux.core.datatypes.project.Project;

import pt.rentelor.ceb.biosystems.mew.core.model.components.EnvironmentalConditions;
import pt.rentelor.ceb.biosystems.mew.core.model.components.ReactionConstraint;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated.SRFBASimulationResultsBox;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated.TwoStageIntegratedSimulationResultBox;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.panels.DataInformationTablePanel;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.tables.InformationTable;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.views.components.panels.SRFBASimulationInformationPanel;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.views.components.panels.TwoStageSimulationInformationPanel;
import pt.rentelor.ceb.biosystems.reg4optfluxcore.integratedmodel.model.IntegratedSteadyStateModel;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.VariablesStateContainer;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.doublelayer.OptfluxIntegratedSimulationResult;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.regulatorynetwork.components.RegulatorySimulationMethod;

/**
 * Every field is per instance, so a result stored by one test never shows up in another.
 */
public class IntegratedSimulationOperationsTest {

	// A -> B is the only route to the objective; it needs g1 (repressed by Reg) and g2, which
	// represses itself: ON, OFF, ON, ... so its start state repeats after two iterations.
	private final IntegratedSteadyStateModel model = new IntegratedSteadyStateModel("toy");
	/**
	 * R_UP is capped at 10 here, which makes 10 the best objective whenever R1 can carry flux.
	 */
	private final EnvironmentalConditions envconds = new EnvironmentalConditions();
	private final Project project = new Project("test");

	public IntegratedSimulationOperationsTest() {
		model.addReaction("R_UP", new String[] { "A" }, new double[] { 1 }, 0, 1000, null);
		model.addReaction("R1", new String[] { "A", "B" }, new double[] { -1, 1 }, 0, 1000, "g1 and g2");
		model.addReaction("R_BIO", new String[] { "B" }, new double[] { -1 }, 0, 1000, null);
		// With Reg ON, g1 is OFF, and R1, which needs both g1 and g2, is blocked, so the objective
		// drops to 0.
		model.addRegulatoryRule("g1", "NOT Reg");
		model.addRegulatoryRule("g2", "NOT g2");
		envconds.addReactionConstraint("R_UP", new ReactionConstraint(0, 10));
	}

	/**
	 * Knockouts may be null, and the initial-state map is left empty. The tests look up the SR-FBA
	 * box in the project once this returns.
	 */
	private void runSRFBA(String objective, ArrayList<String> knockouts) {
		SRFbaSimulation op = new SRFbaSimulation();
		op.setProject(project);
		op.setModel(model);
		// The first argument holds the knocked-out genes and the second the initial states.
		op.setModelVariables(new VariablesStateContainer(knockouts, new HashMap<String, Boolean>()));
		op.setEnvironmentalConditions(envconds);
		op.setObjectiveFunction(objective);
		op.isMaximization(true);
	}

	private double runTwoStage(boolean regOn, int iterations, boolean stop) {
		Map<String, Boolean> initial = new HashMap<String, Boolean>();
		initial.put("Reg", regOn);
		TwoStageIntegratedModelSimulation op = new TwoStageIntegratedModelSimulation();
		op.setProject(project);
		op.setModel(model);
		// No knockouts are given; only Reg gets an initial state.
		op.setModelVariables(new VariablesStateContainer(null, initial));
		op.setEnvironmentalConditions(envconds);
		op.setObjectiveFunction("R_BIO");
		op.isMaximization(true);
		op.setRegulatoryMethod(RegulatorySimulationMethod.SYNCHRONOUSBOOLEANSIMULATION);
		op.setMetabolicMethod("FBA");
		op.setNumberIterations(iterations);
		op.setStopFirstAttractor(stop);
		// The newest box is taken by its index, n − 1, so repeated runs within one test each read
		// their own result. If nothing was stored the list is null, as the last test shows, and
		// this line throws.
		int n = project.getSimulationResultListByClass(TwoStageIntegratedSimulationResultBox.class).size();
		return ((TwoStageIntegratedSimulationResultBox) project.getSimulationResultListByClass(TwoStageIntegratedSimulationResultBox.class)
				.getElement(n - 1)).getResults().getOFvalue();
	}

	/**
	 * Index 0 is the first SR-FBA run of the current test.
	 */
	private SRFBASimulationResultsBox srfbaResult(int index) {
		return (SRFBASimulationResultsBox) project.getSimulationResultListByClass(SRFBASimulationResultsBox.class).getElement(index);
	}

	@Test
	public void srfbaThroughPortsStoresNumberedResults() {
		runSRFBA("R_BIO", null);
		runSRFBA("R_BIO", null);
		// Two runs are stored under consecutive names, SIMUL_1 and SIMUL_2, each followed by a
		// space. Both reach the cap of 10.
		assertEquals(10.0, srfbaResult(0).getResults().getOFvalue(), 1e-6);
		assertTrue(srfbaResult(0).getName().startsWith("SIMUL_1 "));
		assertTrue(srfbaResult(1).getName().startsWith("SIMUL_2 "));
	}

	@Test
	public void knockingOutTheOnlyRouteGeneLowersTheObjective() {
		runSRFBA("R_BIO", new ArrayList<String>(Arrays.asList("g1")));
		// With g1 knocked out, R1 carries no flux and the objective is 0.
		assertEquals(0.0, srfbaResult(0).getResults().getOFvalue(), 1e-6);
		assertEquals(0.0, srfbaResult(0).getResults().getFluxValues().get("R1"), 1e-6);
	}

	@Test
	public void twoStageThroughPortsStoresItsResult() {
		// With Reg OFF, g1 stays ON, so the route is open and the run reaches 10.
		assertEquals(10.0, runTwoStage(false, 10, true), 1e-6);
		assertTrue(project.getSimulationResultListByClass(TwoStageIntegratedSimulationResultBox.class).getElement(0).getName().startsWith("SIMUL_1 "));
	}

	@Test
	public void regulatorSwitchingTheGeneOffLowersTheObjective() {
		assertEquals(0.0, runTwoStage(true, 10, true), 1e-6);
	}

	@Test
	public void iterationLimitAndFirstAttractorFlagAreHonoured() {
		// Stops at iteration 2, where g2 is back ON; runs on to iteration 5 (g2 OFF); or stops at
		// the limit of 1 (g2 OFF).
		assertEquals(10.0, runTwoStage(false, 5, true), 1e-6);
		assertEquals(0.0, runTwoStage(false, 5, false), 1e-6);
		assertEquals(0.0, runTwoStage(false, 1, true), 1e-6);
	}

	/** The rows of the common (0) or the method's own (1) table of an information panel. */
	private static List<List<Object>> rows(JPanel panel, int table) {
		InformationTable shown = ((DataInformationTablePanel) panel.getComponent(table)).getTable();
		List<List<Object>> rows = new ArrayList<List<Object>>();
		for (int i = 0; i < shown.getRowCount(); i++)
			rows.add(Arrays.asList(shown.getValueAt(i, 0), shown.getValueAt(i, 1)));
		return rows;
	}

	@Test
	public void informationPanelsShowTheStoredResults() {
		runSRFBA("R_BIO", new ArrayList<String>(Arrays.asList("g1")));
		SRFBASimulationInformationPanel srfba = new SRFBASimulationInformationPanel();
		// A single load fills both tables here, because the specific panel of an SR-FBA view is
		// filled by loadSimulationInformation.
		srfba.loadSimulationInformation(srfbaResult(0).getResults());
		assertEquals("[[Integrated method, SRFBA], [Metabolic method, SRFBA], [Objective function, max {R_BIO=1.0}], [Objective value, 0.0], [Solution type, OPTIMAL]]",
				rows(srfba, 0).toString());
		// The knocked-out g1 appears in the regulatory table as OFF.
		assertTrue(rows(srfba, 1).contains(Arrays.asList("g1", "OFF")));

		runTwoStage(false, 5, true);
		OptfluxIntegratedSimulationResult result = ((TwoStageIntegratedSimulationResultBox) project.getSimulationResultListByClass(TwoStageIntegratedSimulationResultBox.class)
				.getElement(0)).getResults();
		TwoStageSimulationInformationPanel twostage = new TwoStageSimulationInformationPanel();
		twostage.loadSimulationInformation(result);
		// The two-stage specific table needs this separate call, since the common load does not
		// fill it.
		twostage.loadMethodsInformation(result);
		// Row 3 of the common table is the objective value, following the integrated method, the
		// metabolic method and the objective function.
		assertEquals(Arrays.asList("Objective value", 10.0), rows(twostage, 0).get(3));
		// Stopping at the first attractor ends the regulatory stage at iteration 2, which matches
		// the comment in the earlier test.
		assertEquals("[[Regulatory method, SYNCHRONOUSBOOLEANSIMULATION], [Regulatory iterations, 2], [Attractor found, true]]", rows(twostage, 1).toString());
	}

	@Test
	public void unknownObjectiveReachesTheExceptionManagerAndStoresNothing() {
		// System.err is swapped for a buffer so the test can check that the error was printed. It
		// is restored in finally so that later tests print normally even if the run throws.
		PrintStream err = System.err;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setErr(new PrintStream(captured, true));
		try {
			runSRFBA("R_MISSING", null);
		} finally {
			System.setErr(err);
		}
		assertTrue(captured.toString().contains("NonExistentIdException"));
		// Nothing is stored for the failed run, so the project has no list at all for this class:
		// the result is null, not an empty list.
		assertNull(project.getSimulationResultListByClass(SRFBASimulationResultsBox.class));
	}
}
