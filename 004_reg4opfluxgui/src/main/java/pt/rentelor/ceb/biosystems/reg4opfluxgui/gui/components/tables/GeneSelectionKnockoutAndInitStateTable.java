/*
 * A filterable JTable for choosing gene knockouts and initial on/off states: column 0 shows a gene
 * id, column 1 a Boolean knockout flag and column 2 a Boolean initial state. maingeneids holds the
 * ids by row index and is what every query returns. secgeneids holds alternate names that
 * changeToSecondaryIds can show in column 0 without changing results. Rows are loaded with
 * setListGenes or setListGenesWithTwoIds, changed in bulk by the select methods, and read by three
 * getters. The two initial-state getters leave out knocked-out genes.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.tables;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import net.coderazzi.filters.gui.AutoChoices;
import net.coderazzi.filters.gui.TableFilterHeader;

import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.tables.models.GeneThreeColumnsColoredTableModel;

/**
 * constructs a table with three columns (id, selection knockout state and initial state)
 */
public class GeneSelectionKnockoutAndInitStateTable extends JTable implements ActionListener {

	private static final long serialVersionUID = 1L;
	private TableFilterHeader filterHeader;
	private GeneThreeColumnsColoredTableModel tablemodel = new GeneThreeColumnsColoredTableModel();
	/**
	 * Row-aligned primary ids; results are looked up here by model row index, not read from column
	 * 0.
	 */
	private ArrayList<String> maingeneids;
	/**
	 * Secondary ids at the same indices; stays null unless setListGenesWithTwoIds was used.
	 */
	private ArrayList<String> secgeneids;


	public GeneSelectionKnockoutAndInitStateTable(String[] columnames, Color colorifknockout, Color trueinitstate, Color falseinitstate) {

		// Each option is applied only when given; null arguments leave the model's defaults in
		// place.
		if(columnames!=null)
			tablemodel.setColumnNames(columnames);

		if(colorifknockout!=null)
			tablemodel.addKnockoutColumnColors(colorifknockout, null);

		if(trueinitstate!=null || falseinitstate!=null)
			tablemodel.addInitialStateColumnColors(trueinitstate, falseinitstate);

		this.setModel(tablemodel);
		this.setDefaultRenderer(String.class, tablemodel.getNewColorCellRendererInstance());

		this.filterHeader = new TableFilterHeader(this, AutoChoices.ENABLED);
		this.filterHeader.setBackground(Color.lightGray);

	}

	/**
	 * Instantiates a new gene KO and init state table.
	 *
	 * @param columnames the columnames
	 */
	public GeneSelectionKnockoutAndInitStateTable(String[] columnames) {
		this(columnames,null, null,null);
	}

	public GeneSelectionKnockoutAndInitStateTable() {
		this(new String[] {"Gene","Knockout","Initial State"});
	}

	/**
	 * knockoutcolumn picks the Boolean column the colours apply to: true for knockout, false for
	 * initial state.
	 */
	public void addColorScheme(boolean knockoutcolumn, Color coloriftrue, Color coloriffalse){

		if(knockoutcolumn)
			tablemodel.addKnockoutColumnColors(coloriftrue, coloriffalse);
		else
			tablemodel.addInitialStateColumnColors(coloriftrue, coloriffalse);
	}


	/**
	 * @param genes the genes to set
	 */
	public void setListGenes(ArrayList<String> genes, boolean initstategenes) {

		// Rows are cleared first, so a call replaces the whole list, as maingeneids does.
		this.tablemodel.resetTable();
		if(genes!=null){
			for(int i=0;i<genes.size();i++){
				// Every gene starts not knocked out, with the given initial state.
				this.tablemodel.addRow(new Object[]{genes.get(i),false, initstategenes});
			}
		}
		// Stores the caller's list itself; a null list leaves an empty table and a null
		// maingeneids.
		this.maingeneids = genes;
	}


	public void setListGenesWithTwoIds(LinkedHashMap<String, String> geneids, boolean initstategenes) {
		// Keys and values are read in the map's insertion order, so secids.get(i) names the same
		// gene as mainids.get(i) and row i. Example: {A=1, B=2} gives rows A and B with secondary
		// ids 1 and 2.
		ArrayList<String> mainids = new ArrayList<>();
		ArrayList<String> secids = new ArrayList<>();
		for(String id: geneids.keySet()){
			mainids.add(id);
			secids.add(geneids.get(id));
		}

		setListGenes(mainids, initstategenes);
		this.maingeneids = mainids;
		this.secgeneids = secids;

	}




	public void restricModelToTwoStates(){
		this.tablemodel.restrictToTwoStates();
	}



	public void changeToMainIds(){
		if(this.maingeneids!=null)
			changeGeneIdentifiers(this.maingeneids);
	}

	public void changeToSecondaryIds(){
		if(this.secgeneids!=null)
			changeGeneIdentifiers(this.secgeneids);
	}


	/**
	 * Rewrites column 0 text by row index, so the list must be in row order. maingeneids is
	 * untouched, so results stay primary ids. Example: after changeToSecondaryIds row A shows 1,
	 * yet a knockout on it still returns A.
	 */
	private void changeGeneIdentifiers(ArrayList<String> ids){
		for(int i=0;i<ids.size();i++){
			this.tablemodel.setValueAt(ids.get(i), i, 0);
		}
	}




	/**
	 * Select all genes for knockout
	 */
	public void selectAllKnockout() {
		for(int i=0;i<this.tablemodel.getRowCount();i++){
			this.tablemodel.setValueAt(true, i, 1);
		}
	}


	/**
	 * Deselect all genes for knockout
	 */
	public void deselectAllKnockout() {
		for(int i=0;i<this.tablemodel.getRowCount();i++){
			this.tablemodel.setValueAt(false, i, 1);
		}
	}


	/**
	 * Turns every initial state on, knocked-out genes included; the state getters then skip those
	 * genes.
	 */
	public void selectAllON() {
		for(int i=0;i<this.tablemodel.getRowCount();i++){
			this.tablemodel.setValueAt(true, i, 2);
		}
	}


	public void selectAllOFF() {
		for(int i=0;i<this.tablemodel.getRowCount();i++){
			this.tablemodel.setValueAt(false, i, 2);
		}
	}

	/**
	 * Gets the selected genes.
	 *
	 * @return the selected genes
	 */
	public ArrayList<String> getKnockoutSelectedGenes(){
		ArrayList<String> selected= new ArrayList<>();

		for(int i=0;i<this.tablemodel.getRowCount();i++){
			boolean state = (boolean) this.tablemodel.getValueAt(i, 1);
			if(state){
				// Returns the primary id even while secondary ids are shown.
				selected.add(maingeneids.get(i));
			}
		}
		return selected;
	}


	/**
	 * Gets the initial state off genes.
	 *
	 * @return the initial state off genes
	 */
	public HashSet<String> getInitialStateOFFGenes(){
		HashSet<String> selected= new HashSet<>();

		// In two-state mode no gene is added, so the method returns null.
		boolean restricted = this.tablemodel.isRestrictedToTwoStates();

		for(int i=0;i<this.tablemodel.getRowCount();i++){
			boolean stateknockout = (boolean) this.tablemodel.getValueAt(i, 1);
			boolean initstate = (boolean) this.tablemodel.getValueAt(i, 2);

			// Collects genes that are neither knocked out nor initially on. Example: (A, false,
			// false) is added; (B, true, false) is not.
			if(!restricted && !stateknockout && !initstate){
				selected.add(this.maingeneids.get(i));
			}
		}
		// An empty result comes back as null, while getGenesWithInitialTrueState returns an empty
		// set.
		if(selected.size()==0)
			return null;
		else
			return selected;
	}



	public HashSet<String> getGenesWithInitialTrueState(){
		HashSet<String> selected= new HashSet<>();
		for(int i=0;i<this.tablemodel.getRowCount();i++){
			boolean stateknockout = (boolean) this.tablemodel.getValueAt(i, 1);
			boolean initstate = (boolean) this.tablemodel.getValueAt(i, 2);
			// Knocked-out genes are left out even when their initial state is on.
			if(!stateknockout && initstate){
				selected.add(maingeneids.get(i));
			}
		}
		return selected;
	}

	public void clearTable(){
		// Only rows are removed; maingeneids and secgeneids keep their lists until the next
		// setListGenes.
		this.tablemodel.resetTable();
	}

	@Override
	public String getToolTipText(MouseEvent e) {
		Point p = e.getPoint();
		int rowIndex = rowAtPoint(p);
		int colIndex = columnAtPoint(p);

		// The model builds the tip from model indices, so sorting or filtering through the header
		// does not shift it.
		return this.tablemodel.getToolTip(convertRowIndexToModel(rowIndex), convertColumnIndexToModel(colIndex));
	}

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Demo with genes A, B and C, whose secondary ids are 1, 2 and 3, in two-state mode.
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		GeneSelectionKnockoutAndInitStateTable table = new GeneSelectionKnockoutAndInitStateTable();

		LinkedHashMap<String,String> ids = new LinkedHashMap<>();
		ids.put("A","1");
		ids.put("B","2");
		ids.put("C","3");


		table.setListGenesWithTwoIds(ids, true);

		table.addColorScheme(true, Color.RED, null);
		table.addColorScheme(false, Color.GREEN, Color.ORANGE);


		table.restricModelToTwoStates();


		JScrollPane pane = new JScrollPane();
		pane.setViewportView(table);


		frame.getContentPane().add(pane);

		frame.setSize(400,200);
		frame.setVisible(true);

	}


	@Override
	public void actionPerformed(ActionEvent e) {


	}
	
}
