/*
 * Stand-in for the host workbench's searchable table panel (not served by any registry): a
 * sortable table whose rows are filtered by the text typed above it.
 */
package org.optflux.core.gui.genericpanel.tablesearcher;

import java.awt.BorderLayout;
import java.util.regex.Pattern;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class TableSearchPanel extends JPanel implements DocumentListener {

	private static final long serialVersionUID = 1L;
	private final JTable table = new JTable();
	private final JTextField search = new JTextField();
	private TableRowSorter<TableModel> sorter;

	public TableSearchPanel() {
		super(new BorderLayout());
		add(search, BorderLayout.NORTH);
		add(new JScrollPane(table), BorderLayout.CENTER);
		search.getDocument().addDocumentListener(this);
	}

	public void setModel(TableModel model) {
		table.setModel(model);
		sorter = new TableRowSorter<TableModel>(model);
		table.setRowSorter(sorter);
		filter();
	}

	public JTable getMainTable() {
		return table;
	}

	/** Selected rows as indexes of the model, whatever the sorting and filtering. */
	public int[] getSelectedRowsInOriginalModel() {
		int[] rows = table.getSelectedRows();
		for (int i = 0; i < rows.length; i++)
			rows[i] = table.convertRowIndexToModel(rows[i]);
		return rows;
	}

	private void filter() {
		if (sorter != null)
			sorter.setRowFilter(search.getText().isEmpty() ? null : RowFilter.<TableModel, Integer>regexFilter("(?i)" + Pattern.quote(search.getText())));
	}

	public void insertUpdate(DocumentEvent e) {
		filter();
	}

	public void removeUpdate(DocumentEvent e) {
		filter();
	}

	public void changedUpdate(DocumentEvent e) {
		filter();
	}
}
