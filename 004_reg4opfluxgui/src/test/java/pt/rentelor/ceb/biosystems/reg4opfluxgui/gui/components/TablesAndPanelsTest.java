/*
 * Exercises the plug-in's Swing tables and panels directly, by setting model cells, clicking
 * buttons and firing action commands, then reading back what each component reports. File dialogs
 * are answered by FileDialogs. Its helper thread must be started before the action that opens a
 * dialog, and each helper answers one dialog only. Every test builds its own components, and the
 * JUnit rule gives each test a fresh temporary folder.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;

import javax.swing.JButton;
import javax.swing.JCheckBox;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.optflux.core.datatypes.project.Project;
import org.optflux.core.operations.GenericOperation;

import pt.rentelor.ceb.biosystems.reg4opfluxgui.FileDialogs;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated.CriticalRegulatotyGenesBox;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.panels.ChooseFilePanel;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.panels.CriticalGenesChoosePanel;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.panels.DataInformationTablePanel;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.selection.rfba.SelectInitialSubstratesRFBA;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.tables.ElementsSelectionTable;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.tables.GeneSelectionKnockoutAndInitStateTable;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.tables.rfba.ChooseUptakeReactionsRFBATable;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.tables.rfba.ViewExcludedUptakeReactionsRFBATable;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.features.CriticalRegulatoryGenesResults;

/** The plug-in's tables and dialogs; the file dialogs need a display (run under xvfb-run). */
public class TablesAndPanelsTest {

	/**
	 * JUnit creates this folder before each test and deletes it afterwards, so files written by
	 * one test never reach another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Returns a mutable ArrayList copy. The assertions compare it with the components' lists
	 * through List.equals, which checks order as well as content.
	 */
	private static ArrayList<String> list(String... items) {
		return new ArrayList<String>(Arrays.asList(items));
	}

	/**
	 * Looks only at the direct children, not nested containers, and returns the first match in
	 * component order, or null. The wanted button or check box must therefore sit at the top level
	 * of the panel.
	 */
	private static <T> T find(Container container, Class<T> type) {
		for (Component child : container.getComponents())
			if (type.isInstance(child))
				return type.cast(child);
		return null;
	}

	@Test
	public void chosenFilePathIsShown() throws Exception {
		ChooseFilePanel panel = new ChooseFilePanel();
		// No path is reported before a file has been chosen.
		assertNull(panel.getSeletectedFilePath());
		File file = new File(folder.getRoot(), "out.txt");
		// The helper is started before the click so that it is already polling when the chooser
		// opens. It keeps looking for about 200 × 50 ms = 10 s before giving up.
		FileDialogs.approveNextFileDialog(file);
		find(panel, JButton.class).doClick();
		// The panel reports the absolute path of the approved file.
		assertEquals(file.getAbsolutePath(), panel.getSeletectedFilePath());
	}

	@Test
	public void selectedAndUnselectedElements() {
		ElementsSelectionTable table = new ElementsSelectionTable(new String[] { "id", "state" });
		table.setListElementsIds(list("A", "B", "C"));
		// Column 1 holds the selection flag. Ticking row 1 selects B, and the unselected list
		// keeps the row order A, C.
		table.getModel().setValueAt(true, 1, 1);
		assertEquals(list("B"), table.getSelectedElements());
		assertEquals(list("A", "C"), table.getUnSelectedElements());
		// After clearing, addElement with true adds a row that is already selected.
		table.clearTable();
		table.addElement("D", true);
		assertEquals(list("D"), table.getSelectedElements());
	}

	@Test
	public void knockoutOffAndOnGenes() {
		GeneSelectionKnockoutAndInitStateTable table = new GeneSelectionKnockoutAndInitStateTable();
		// g1 is knocked out through column 1 and g2 is set OFF through column 2. That leaves g3,
		// untouched since loading, as the one gene reported with a true initial state.
		table.setListGenes(list("g1", "g2", "g3"), true);
		table.getModel().setValueAt(true, 0, 1);
		table.getModel().setValueAt(false, 1, 2);
		assertEquals(list("g1"), table.getKnockoutSelectedGenes());
		assertEquals(new HashSet<String>(list("g2")), table.getInitialStateOFFGenes());
		assertEquals(new HashSet<String>(list("g3")), table.getGenesWithInitialTrueState());
		table.restricModelToTwoStates();
		// Once the model is limited to two states, the OFF-gene query returns null rather than an
		// empty set.
		assertNull(table.getInitialStateOFFGenes());
		// a new gene list replaces the rows
		table.setListGenes(list("g4"), true);
		table.selectAllKnockout();
		// Only g4 is returned, which shows that setListGenes replaced the earlier rows instead of
		// adding to them.
		assertEquals(list("g4"), table.getKnockoutSelectedGenes());
	}

	/**
	 * Builds a dialog over three exchange reactions. It is called twice so that saving and loading
	 * go through separate instances.
	 */
	private SelectInitialSubstratesRFBA substratesDialog() {
		SelectInitialSubstratesRFBA dialog = new SelectInitialSubstratesRFBA();
		dialog.addReactionList(list("R_EX_glc", "R_EX_o2", "R_EX_nh4"));
		return dialog;
	}

	@Test
	public void substratesSavedToTabFileLoadBack() throws Exception {
		SelectInitialSubstratesRFBA dialog = substratesDialog();
		LinkedHashMap<String, Double> chosen = new LinkedHashMap<String, Double>();
		chosen.put("R_EX_glc", 10.0);
		chosen.put("R_EX_nh4", 2.5);
		// O2 is left out, so only glc = 10.0 and nh4 = 2.5 should survive the save-and-load round
		// trip.
		dialog.updateSubstratesAcordingViewTable(chosen);
		File file = new File(folder.getRoot(), "conc.tsv");
		FileDialogs.approveNextFileDialog(file);
		dialog.actionPerformed(new ActionEvent(dialog, 0, "SAVETOFILE"));

		SelectInitialSubstratesRFBA other = substratesDialog();
		// A second helper is needed, since the first one ended after answering the save dialog.
		// Map.equals ignores order, so only the keys and values are checked.
		FileDialogs.approveNextFileDialog(file);
		other.actionPerformed(new ActionEvent(other, 0, "LOADFROMFILE"));
		assertEquals(chosen, other.getSelectedSubstrates());
	}

	@Test
	public void fileLineWithoutTwoFieldsIsSkipped() throws Exception {
		File file = folder.newFile("conc.tsv");
		// Only the first line has exactly two tab-separated fields. "R_EX_o2 4" uses a space, so
		// it is one field, and the nh4 line has three fields. Both of those lines are skipped,
		// leaving glc = 1.5.
		Files.write(file.toPath(), "R_EX_glc\t1.5\nR_EX_o2 4\nR_EX_nh4\t3\t1\n".getBytes());
		SelectInitialSubstratesRFBA dialog = substratesDialog();
		FileDialogs.approveNextFileDialog(file);
		dialog.actionPerformed(new ActionEvent(dialog, 0, "LOADFROMFILE"));
		LinkedHashMap<String, Double> expected = new LinkedHashMap<String, Double>();
		expected.put("R_EX_glc", 1.5);
		assertEquals(expected, dialog.getSelectedSubstrates());
	}

	@Test
	public void uptakeReactionsSelectedAndUpdated() {
		ChooseUptakeReactionsRFBATable table = new ChooseUptakeReactionsRFBATable();
		table.addReactions(list("R_EX_glc", "R_EX_o2", "R_EX_nh4"));
		// Column 0 is the tick column, and row 2 is R_EX_nh4.
		table.getModel().setValueAt(true, 2, 0);
		table.updateReactions(list("R_EX_glc", "R_unknown"));
		// After the update, the listed glc is ticked and the earlier nh4 tick is kept, in row
		// order. R_unknown, which is not in the table, is not reported.
		assertEquals(list("R_EX_glc", "R_EX_nh4"), table.getSelectedUptakeReactions());
		ViewExcludedUptakeReactionsRFBATable excluded = new ViewExcludedUptakeReactionsRFBATable();
		excluded.addReactions(list("R_EX_ac"));
		excluded.addReactions(list("R_EX_o2"));
		// The second addReactions call replaced the first, so only R_EX_o2 remains.
		assertEquals(list("R_EX_o2"), excluded.getReactionsInTable());
	}

	@Test
	public void criticalGenesPickedOnlyWhileTicked() throws Exception {
		Project project = new Project("p");
		CriticalGenesChoosePanel panel = new CriticalGenesChoosePanel();
		JCheckBox box = find(panel, JCheckBox.class);
		// With no critical-genes result in the project, a click leaves no genes picked.
		panel.fillCriticalGenesPanelToProject(project);
		box.doClick();
		assertNull(panel.getCriticalGeneResults());

		CriticalRegulatoryGenesResults genes = new CriticalRegulatoryGenesResults(list("ArcA", "Fnr"), null, null);
		GenericOperation.addProjectResult(project, CriticalRegulatotyGenesBox.class, new CriticalRegulatotyGenesBox("crit", genes, project), "Critical Regulatory Genes");
		// After a result is added and the panel is refilled, nothing is picked until the next
		// click. That click returns the very same results object, and the click after it drops it
		// again.
		panel.fillCriticalGenesPanelToProject(project);
		assertNull(panel.getCriticalGeneResults());
		box.doClick();
		assertSame(genes, panel.getCriticalGeneResults());
		box.doClick();
		assertNull(panel.getCriticalGeneResults());
	}

	@Test
	public void informationPanelShowsRowAndClears() {
		// A null title is accepted. One added row is readable cell by cell, and clearTable brings
		// the count back to zero.
		DataInformationTablePanel panel = new DataInformationTablePanel(null, new String[] { "Property", "Value" });
		panel.getTable().addRow("method", "SRFBA");
		assertEquals(1, panel.getTable().getRowCount());
		assertEquals(Arrays.asList("method", "SRFBA"), Arrays.asList(panel.getTable().getValueAt(0, 0), panel.getTable().getValueAt(0, 1)));
		panel.clearTable();
		assertEquals(0, panel.getTable().getRowCount());
	}
}
