/*
 * Stand-in for the ornrocha generic table model (not served by any registry): named columns,
 * every cell editable or none, each column typed by its first row's value.
 */
package pt.ornrocha.swingutils.tables.models;

import javax.swing.table.DefaultTableModel;

public class GenericTableModel extends DefaultTableModel {

	private static final long serialVersionUID = 1L;
	private final boolean editable;

	public GenericTableModel(String[] columnNames, boolean editable) {
		super(columnNames, 0);
		this.editable = editable;
	}

	public void resetTable() {
		setRowCount(0);
	}

	@Override
	public Class<?> getColumnClass(int column) {
		Object value = getRowCount() > 0 ? getValueAt(0, column) : null;
		return value != null ? value.getClass() : Object.class;
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return editable;
	}
}
