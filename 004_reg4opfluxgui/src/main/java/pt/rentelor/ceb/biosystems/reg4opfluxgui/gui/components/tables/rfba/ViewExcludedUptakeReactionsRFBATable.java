/*
 * Lists excluded uptake reactions in a single filterable column. addReactions replaces the whole
 * contents, and getReactionsInTable reads them back.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.tables.rfba;

import java.awt.Color;
import java.util.ArrayList;

import javax.swing.JTable;

import net.coderazzi.filters.gui.AutoChoices;
import net.coderazzi.filters.gui.TableFilterHeader;

import pt.ornrocha.swingutils.tables.models.GenericTableModel;

public class ViewExcludedUptakeReactionsRFBATable extends JTable {

	private static final long serialVersionUID = 1L;
	
	private GenericTableModel tablemodel = new GenericTableModel(new String[] {"Excluded uptake reactions"},false);
	
	private TableFilterHeader filterHeader;

	public ViewExcludedUptakeReactionsRFBATable() {
		this.setModel(this.tablemodel);
		
		this.filterHeader = new TableFilterHeader(this, AutoChoices.ENABLED);
		this.filterHeader.setBackground(Color.lightGray);
	}

	public void addReactions(ArrayList<String> listreactions) {
		// Clearing first means each call shows only the given list, unlike the uptake choice
		// table, which appends.
		this.tablemodel.resetTable();
		for(int i=0;i< listreactions.size(); i++) {
			this.tablemodel.addRow(new Object[] {listreactions.get(i)});
		}
	}
	
	public ArrayList<String> getReactionsInTable() {
		ArrayList<String> res = new ArrayList<>(); 
		
		// Walks the model rows, so names hidden by the filter are still returned, in insertion
		// order.
		for(int i=0;i<this.tablemodel.getRowCount();i++) {
			res.add((String)this.tablemodel.getValueAt(i, 0));
		}
		return res;
	}

}
