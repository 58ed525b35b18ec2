/*
 * Two-column table of reactions and concentrations whose model is handed out through getTableModel
 * for callers to fill. getInsertedElements returns only the reaction names from column 0, in model
 * row order, and leaves the concentrations out.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.tables.rfba;

import java.util.ArrayList;

import javax.swing.JTable;

import pt.ornrocha.swingutils.tables.models.GenericTableModel;

public class ViewInitialConcentrationsRFBATable extends JTable {

	
	private static final long serialVersionUID = 1L;

	private GenericTableModel tablemodel = new GenericTableModel(new String[] {"Reaction","Concentration"}, true);
	
	public ViewInitialConcentrationsRFBATable() {
		
		this.setModel(this.tablemodel);
		
	}
	
	public GenericTableModel getTableModel() {
		return this.tablemodel;
	}
	
	public ArrayList<String> getInsertedElements() {
		
		ArrayList<String> res = new ArrayList<>();
		
		for(int i=0; i< this.tablemodel.getRowCount(); i++) {
			res.add((String)this.tablemodel.getValueAt(i, 0));
		}
		
		return res;
	}
	
	
	

}
