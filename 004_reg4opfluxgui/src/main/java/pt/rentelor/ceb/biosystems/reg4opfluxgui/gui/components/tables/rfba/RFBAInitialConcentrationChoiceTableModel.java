/*
 * Table model for choosing reactions and giving each one an initial concentration, where a
 * concentration cell opens for editing only once its row is ticked.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.tables.rfba;

import java.util.ArrayList;

import pt.ornrocha.swingutils.tables.models.TableModelWithColorColumnSwitchProperties;

public class RFBAInitialConcentrationChoiceTableModel extends TableModelWithColorColumnSwitchProperties {

	private static final long serialVersionUID = 1L;

	public RFBAInitialConcentrationChoiceTableModel() {
		super(new String[] {"Select", "Reaction","Concentration"});
	}
	
	public void addReactions(ArrayList<String> listrreactions) {
		for(int i=0; i< listrreactions.size(); i++) {
			// The (double) cast boxes the zero as a Double, so each new row starts unticked at
			// 0.0.
			this.addRow(new Object[] {false,listrreactions.get(i),(double) 0});
		}
	}
	

	@Override
	public boolean isCellEditable(int row, int col) {
		if (col == 0) // the select column is always editable
			return true;
		else if(col == 2) {
			boolean val = (boolean) this.getValueAt(row, 0);
			if(val)
				return true;
		}
		return false;
	}



}
