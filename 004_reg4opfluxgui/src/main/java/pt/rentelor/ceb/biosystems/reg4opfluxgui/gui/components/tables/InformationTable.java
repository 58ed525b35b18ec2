/*
 * A JTable that owns its own GenericTableModel, built from the column names and installed as the
 * model at construction. All row changes go through that model.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.tables;

import javax.swing.JTable;

import pt.ornrocha.swingutils.tables.models.GenericTableModel;

/**
 * A read-only table of information rows under the given column names.
 */
public class InformationTable extends JTable {

	private static final long serialVersionUID = 1L;
	private final GenericTableModel tablemodel;

	public InformationTable(String[] columnames) {
		this.tablemodel = new GenericTableModel(columnames, false);
		this.setModel(tablemodel);
	}

	/**
	 * Appends one row at the end, with the values in column order.
	 */
	public void addRow(Object... values) {
		this.tablemodel.addRow(values);
	}

	public void clearTable() {
		this.tablemodel.resetTable();
	}
}
