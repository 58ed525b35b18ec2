/*
 * Stand-in for the ornrocha table model with colour switches (not served by any registry): a cell
 * of a coloured column takes one colour when the Boolean in its switch column is true and another
 * when false (null keeps the table's background); the renderer from
 * getNewColorCellRendererInstance paints them.
 */
package pt.ornrocha.swingutils.tables.models;

import java.awt.Color;
import java.awt.Component;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class TableModelWithColorColumnSwitchProperties extends GenericTableModel {

	private static final long serialVersionUID = 1L;
	private final int[] editableColumns;
	/** Coloured column to {switch column, colour if true, colour if false}. */
	private final Map<Integer, Object[]> switches = new HashMap<Integer, Object[]>();

	public TableModelWithColorColumnSwitchProperties(String[] columnNames) {
		this(columnNames, false);
	}

	public TableModelWithColorColumnSwitchProperties(String[] columnNames, boolean editable) {
		super(columnNames, editable);
		this.editableColumns = null;
	}

	/** Only the given columns are editable. */
	public TableModelWithColorColumnSwitchProperties(String[] columnNames, int[] editableColumns) {
		super(columnNames, false);
		this.editableColumns = editableColumns;
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		if (editableColumns == null)
			return super.isCellEditable(row, column);
		return Arrays.stream(editableColumns).anyMatch(c -> c == column);
	}

	/** A later switch for the same coloured column replaces the earlier one. */
	public void addColumnColorSwitch(int coloredColumn, int switchColumn, Color ifTrue, Color ifFalse) {
		switches.put(coloredColumn, new Object[] { switchColumn, ifTrue, ifFalse });
	}

	/** The colour of a model cell, or null for the table's own. */
	public Color getCellColor(int row, int column) {
		Object[] sw = switches.get(column);
		if (sw == null)
			return null;
		return (Color) (Boolean.TRUE.equals(getValueAt(row, (Integer) sw[0])) ? sw[1] : sw[2]);
	}

	public DefaultTableCellRenderer getNewColorCellRendererInstance() {
		return new DefaultTableCellRenderer() {
			private static final long serialVersionUID = 1L;

			@Override
			public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
				Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
				if (!isSelected) {
					Color color = getCellColor(table.convertRowIndexToModel(row), table.convertColumnIndexToModel(column));
					c.setBackground(color != null ? color : table.getBackground());
				}
				return c;
			}
		};
	}
}
