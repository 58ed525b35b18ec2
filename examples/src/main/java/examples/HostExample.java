/*
 * Builds a project, the plug-in panels and tables, two buttons and a frame, all inside main. The
 * button listeners share state through the captured local variables. Apply reads the critical gene
 * panel and the uptake table, then fills the information table and the left-out table. The
 * substrate button reads the concentration table to preset a dialog, and on confirmation writes
 * the dialog's selection back into that table.
 */
package examples;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.optflux.core.datatypes.project.Project;
import org.optflux.core.operations.GenericOperation;

import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated.CriticalRegulatotyGenesBox;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.panels.CriticalGenesChoosePanel;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.panels.DataInformationTablePanel;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.selection.rfba.SelectInitialSubstratesRFBA;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.tables.rfba.ChooseUptakeReactionsRFBATable;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.tables.rfba.ViewExcludedUptakeReactionsRFBATable;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.tables.rfba.ViewInitialConcentrationsRFBATable;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.features.CriticalRegulatoryGenesResults;

/**
 * Does the host workbench's part for the plug-in's tables and panels: a project holding two
 * critical regulatory gene lists and a model's uptake reactions. "Apply" shows the critical genes
 * in use and the uptake reactions left out; "Initial concentrations..." opens the substrate dialog
 * on the chosen uptake reactions and shows what it returns.
 */
public class HostExample {

	public static void main(String[] args) throws Exception {
		Project project = new Project("Host example");
		// Two lists share Fnr, so the panel offers overlapping gene sets.
		addCriticalGenes(project, "Aerobic critical genes", "ArcA", "Fnr");
		addCriticalGenes(project, "Anaerobic critical genes", "Fnr", "NarL", "IclR");
		ArrayList<String> uptake = new ArrayList<String>(Arrays.asList("R_EX_glc_e", "R_EX_o2_e", "R_EX_nh4_e", "R_EX_ac_e"));

		CriticalGenesChoosePanel critical = new CriticalGenesChoosePanel();
		// Filled only after both critical gene lists have been added to the project.
		critical.fillCriticalGenesPanelToProject(project);
		ChooseUptakeReactionsRFBATable choose = new ChooseUptakeReactionsRFBATable();
		choose.addReactions(uptake);
		// Apply later subtracts what getSelectedUptakeReactions returns from the full uptake list.
		choose.updateReactions(new ArrayList<String>(Arrays.asList("R_EX_glc_e", "R_EX_o2_e")));
		ViewExcludedUptakeReactionsRFBATable excluded = new ViewExcludedUptakeReactionsRFBATable();
		ViewInitialConcentrationsRFBATable concentrations = new ViewInitialConcentrationsRFBATable();
		DataInformationTablePanel info = new DataInformationTablePanel("Critical genes in use", new String[] { "Gene" });
		JFrame frame = new JFrame("Host example");

		JButton apply = new JButton("Apply");
		apply.addActionListener(e -> {
			// The information table is cleared first, so pressing Apply again does not repeat
			// rows.
			info.clearTable();
			CriticalRegulatoryGenesResults chosen = critical.getCriticalGeneResults();
			// A null choice falls back to an empty list, leaving the table empty and printing
			// "none" below.
			for (String gene : chosen == null ? new ArrayList<String>() : chosen.getCriticalRegulatoryGeneList())
				info.getTable().addRow(gene);
			// A copy is taken so removeAll leaves the shared uptake list intact for later clicks;
			// with glc and o2 selected, nh4 and ac remain.
			ArrayList<String> left = new ArrayList<String>(uptake);
			left.removeAll(choose.getSelectedUptakeReactions());
			excluded.addReactions(left);
			System.out.println("Critical genes in use: " + (chosen == null ? "none" : chosen.getCriticalRegulatoryGeneList()));
			System.out.println("Excluded uptake reactions: " + excluded.getReactionsInTable());
		});
		JButton substrates = new JButton("Initial concentrations...");
		substrates.addActionListener(e -> {
			SelectInitialSubstratesRFBA dialog = new SelectInitialSubstratesRFBA();
			dialog.addReactionList(choose.getSelectedUptakeReactions());
			LinkedHashMap<String, Double> current = new LinkedHashMap<String, Double>();
			// Column 0 is read as the reaction id and column 1 as its Double concentration; other
			// types in those columns would throw ClassCastException.
			for (int i = 0; i < concentrations.getTableModel().getRowCount(); i++)
				current.put((String) concentrations.getTableModel().getValueAt(i, 0), (Double) concentrations.getTableModel().getValueAt(i, 1));
			// Presets the dialog with the table's current values, so reopening it shows the
			// earlier choice.
			dialog.updateSubstratesAcordingViewTable(current);
			dialog.setExternalActionListener(ok -> {
				// The table is emptied before refilling, so it mirrors the dialog's latest
				// selection rather than adding to it.
				concentrations.getTableModel().resetTable();
				for (String id : dialog.getSelectedSubstrates().keySet())
					concentrations.getTableModel().addRow(new Object[] { id, dialog.getSelectedSubstrates().get(id) });
				System.out.println("Initial concentrations: " + dialog.getSelectedSubstrates());
				dialog.dispose();
			});
			dialog.showDialog(frame);
		});

		JPanel top = new JPanel(new BorderLayout());
		top.add(critical, BorderLayout.CENTER);
		top.add(apply, BorderLayout.EAST);
		// One row of four columns, one for each table.
		JPanel tables = new JPanel(new GridLayout(1, 4));
		tables.add(titled(choose, "Uptake reactions"));
		tables.add(titled(excluded, "Left out"));
		tables.add(titled(concentrations, "Initial concentrations"));
		tables.add(info);
		frame.add(top, BorderLayout.NORTH);
		frame.add(tables, BorderLayout.CENTER);
		frame.add(substrates, BorderLayout.SOUTH);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(900, 400);
		frame.setVisible(true);
	}

	private static void addCriticalGenes(Project project, String name, String... genes) throws Exception {
		CriticalRegulatoryGenesResults results = new CriticalRegulatoryGenesResults(new ArrayList<String>(Arrays.asList(genes)), null, null);
		// Each list is added under the result list name Critical Regulatory Genes.
		GenericOperation.addProjectResult(project, CriticalRegulatotyGenesBox.class, new CriticalRegulatotyGenesBox(name, results, project), "Critical Regulatory Genes");
	}

	/**
	 * Wraps a table in a scroll pane with a titled border.
	 */
	private static Component titled(Component table, String title) {
		JScrollPane pane = new JScrollPane(table);
		pane.setBorder(BorderFactory.createTitledBorder(title));
		return pane;
	}
}
