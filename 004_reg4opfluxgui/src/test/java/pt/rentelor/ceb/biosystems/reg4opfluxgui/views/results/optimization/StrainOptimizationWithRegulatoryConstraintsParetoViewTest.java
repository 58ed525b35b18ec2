/*
 * Builds a strain optimization result set of up to three regulatory solutions, each tied to a
 * different simulation result type. It then checks the Pareto view's solution table, the decoded
 * text of a selected row, how chosen solutions are stored in the project and how the plot panel
 * sets its axes. result creates the solutions and their fitness values, while the stored and plot
 * helpers read the project lists and the drawn XYPlot back for comparison.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.views.results.optimization;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.JTable;

import org.junit.Test;
import org.optflux.core.datatypes.project.Project;

import de.erichseifert.gral.plots.XYPlot;
import de.erichseifert.gral.ui.InteractivePanel;
import pt.rentelor.ceb.biosystems.mew.core.simulation.components.GeneChangesList;
import pt.rentelor.ceb.biosystems.mew.core.simulation.components.SteadyStateSimulationResult;
import pt.rentelor.ceb.biosystems.mew.core.strainoptimization.configuration.GenericConfiguration;
import pt.rentelor.ceb.biosystems.mew.core.strainoptimization.objectivefunctions.BPCYObjectiveFunction;
import pt.rentelor.ceb.biosystems.mew.core.strainoptimization.objectivefunctions.IObjectiveFunction;
import pt.rentelor.ceb.biosystems.mew.core.strainoptimization.optimizationresult.AbstractSolution;
import pt.rentelor.ceb.biosystems.mew.core.strainoptimization.optimizationresult.StrainOptimizationResultSet;
import pt.rentelor.ceb.biosystems.mew.utilities.datastructures.map.indexedhashmap.IndexedHashMap;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.AbstractDataBox;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated.RFBASimulationResultsBox;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated.SRFBASimulationResultsBox;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated.StrainOptimizationWithRegulatoryEffectResultsBox;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated.TwoStageIntegratedSimulationResultBox;
import pt.rentelor.ceb.biosystems.reg4optfluxoptimization.components.objectivefunctions.NumKnockoutsObjectiveFunctionRegulatory;
import pt.rentelor.ceb.biosystems.reg4optfluxoptimization.results.RegulatorySolution;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.IntegratedSimulationMethod;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.RegulatoryGeneticConditions;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.doublelayer.OptfluxIntegratedSimulationResult;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.rfba.results.RFBASimulationResult;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.srfba.SRFBASimulationResults;

/** Solutions whose results are two-stage, SR-FBA and rFBA, with BPCY and knockout-count objectives. */
public class StrainOptimizationWithRegulatoryConstraintsParetoViewTest {

	private final Project project = new Project("p");
	/**
	 * Element i becomes the simulation result of solution i, one of each type the view must sort
	 * into its own project list.
	 */
	private final SteadyStateSimulationResult[] sims = {
			new OptfluxIntegratedSimulationResult(null, null, null, null, "FBA", null, "", 1.0, "", null, IntegratedSimulationMethod.INTEGRATEDSIMULATION, null, null),
			new SRFBASimulationResults(null, null, null, null, null, "", 2.0, "", null, null),
			new RFBASimulationResult(null, null, null, null, null, "", 3.0, "", null, null, null, 0.1, 1, 1, null, null, null, null, null, null) };

	/**
	 * solutionCount may be at most 3, because sims is indexed by solution. Solution i scores BPCY
	 * 0.5*i and knockouts sign*(2i+1), so i = 0, 1, 2 gives 0, 0.5, 1.0 and 1, 3, 5 (or -1, -3,
	 * -5).
	 */
	private StrainOptimizationWithRegulatoryEffectResultsBox result(int solutionCount, double sign) {
		IndexedHashMap<IObjectiveFunction, String> mapOF2Sim = new IndexedHashMap<IObjectiveFunction, String>();
		// Both objectives point to the key SRFBA, the same key under which each solution stores
		// its simulation result.
		mapOF2Sim.put(new BPCYObjectiveFunction("R_BIO", "R_P", "R_S"), "SRFBA");
		mapOF2Sim.put(new NumKnockoutsObjectiveFunctionRegulatory(false), "SRFBA");
		GenericConfiguration configuration = new GenericConfiguration();
		configuration.setProperty("generic.mapof2sim", mapOF2Sim);
		ArrayList<AbstractSolution> solutions = new ArrayList<AbstractSolution>();
		for (int i = 0; i < solutionCount; i++)
			solutions.add(new RegulatorySolution(new RegulatoryGeneticConditions(new GeneChangesList(Arrays.asList("g" + i)), new GeneChangesList(Arrays.asList("r" + i))),
					Collections.singletonMap("SRFBA", sims[i]), Arrays.asList(0.5 * i, sign * (2.0 * i + 1))));
		return new StrainOptimizationWithRegulatoryEffectResultsBox("OPT", project, new StrainOptimizationResultSet(configuration, solutions));
	}

	private StrainOptimizationWithRegulatoryConstraintsParetoView view() throws Exception {
		return new StrainOptimizationWithRegulatoryConstraintsParetoView(result(3, 1));
	}

	private AbstractDataBox<?> stored(Class<?> klass, int index) {
		return (AbstractDataBox<?>) project.getSimulationResultListByClass(klass).getElement(index);
	}

	/**
	 * The XYPlot is read afresh each time, after every axis change.
	 */
	private static XYPlot plot(StrainOptimizationWithRegulatoryConstraintsResultPlotPanel panel) {
		return (XYPlot) ((InteractivePanel) panel.plotPanel.getComponent(0)).getDrawable();
	}

	@Test
	public void solutionsListedDecodedAddedAndPlotted() throws Exception {
		StrainOptimizationWithRegulatoryConstraintsParetoView view = view();
		JTable table = view.solutionsTable.getMainTable();
		assertEquals(3, table.getRowCount());
		// Row 1 is solution i = 1: its name is one-based (Solution_2), BPCY 0.5*1 = 0.5, and
		// knockouts 2*1+1 = 3.0.
		assertEquals(Arrays.asList("Solution_2", 0.5, 3.0), Arrays.asList(table.getValueAt(1, 0), table.getValueAt(1, 1), table.getValueAt(1, 2)));
		table.setRowSelectionInterval(1, 1);
		assertEquals("Metabolic Gene, g1 = 0.0\nRegulatory Gene, r1 = 0.0\n", view.decodedSolutionField.getText());

		// Solution 0 is added twice, so its second copy is numbered SIMUL_2; names use the
		// one-based solution number and the result name OPT.
		view.addSolutions(new int[] { 0, 1, 2 });
		view.addSolutions(new int[] { 0 });
		assertEquals("SIMUL_1 (Solution_1_Of_OPT)", stored(TwoStageIntegratedSimulationResultBox.class, 0).getName());
		assertEquals("SIMUL_2 (Solution_1_Of_OPT)", stored(TwoStageIntegratedSimulationResultBox.class, 1).getName());
		assertEquals("SIMUL_1 (Solution_2_Of_OPT)", stored(SRFBASimulationResultsBox.class, 0).getName());
		assertEquals("SIMUL_1 (Solution_3_Of_OPT)", stored(RFBASimulationResultsBox.class, 0).getName());
		// The project holds the same result objects the solutions carried, not copies.
		assertSame(sims[0], stored(TwoStageIntegratedSimulationResultBox.class, 0).getResults());
		assertSame(sims[1], stored(SRFBASimulationResultsBox.class, 0).getResults());
		assertSame(sims[2], stored(RFBASimulationResultsBox.class, 0).getResults());

		// solution number against BPCY, then against the number of knockouts
		StrainOptimizationWithRegulatoryConstraintsResultPlotPanel panel = view.plotPanel;
		// BPCY values 0, 0.5 and 1.0 give a y-axis maximum of 1.1.
		assertEquals(1.1, plot(panel).getAxis(XYPlot.AXIS_Y).getMax().doubleValue(), 1e-9);
		panel.yAxis.setSelectedIndex(2);
		XYPlot plot = plot(panel);
		// Knockout values 1, 3 and 5 give a y-axis maximum of 5.5.
		assertEquals(5.5, plot.getAxis(XYPlot.AXIS_Y).getMax().doubleValue(), 1e-9);
		// get(1, i) reads column 1, the y value, of row i, which equals 2i+1.
		assertEquals(Arrays.asList(1.0, 3.0, 5.0), Arrays.asList(plot.getData().get(0).get(1, 0), plot.getData().get(0).get(1, 1), plot.getData().get(0).get(1, 2)));
	}

	@Test
	public void boundsStartFromZeroAndFirstValue() throws Exception {
		StrainOptimizationWithRegulatoryConstraintsResultPlotPanel panel = view().plotPanel;
		// For 3, 5, 4 the bounds are 0 and 5, so the lower bound starts at zero; for -1, -3 they
		// are -3 and -1, the upper bound being the first value.
		assertArrayEquals(new Double[] { 0.0, 5.0 }, panel.getMaxMinValues(new Double[] { 3.0, 5.0, 4.0 }));
		assertArrayEquals(new Double[] { -3.0, -1.0 }, panel.getMaxMinValues(new Double[] { -1.0, -3.0 }));
	}

	@Test
	public void negativeSeriesFitsItsAxisAndNoSolutionsPlotNothing() {
		// knockout counts -1, -3, -5 lie inside the padded axis
		StrainOptimizationWithRegulatoryConstraintsResultPlotPanel panel = new StrainOptimizationWithRegulatoryConstraintsResultPlotPanel(result(3, -1));
		panel.yAxis.setSelectedIndex(2);
		// With values -1, -3 and -5 the axis runs from -5.1 to -0.9.
		assertEquals(-5.1, plot(panel).getAxis(XYPlot.AXIS_Y).getMin().doubleValue(), 1e-9);
		assertEquals(-0.9, plot(panel).getAxis(XYPlot.AXIS_Y).getMax().doubleValue(), 1e-9);
		// With no solutions the plot holds no data series.
		panel = new StrainOptimizationWithRegulatoryConstraintsResultPlotPanel(result(0, 1));
		assertTrue(plot(panel).getData().isEmpty());
	}
}
