/*
 * Stand-in for the host workbench's dialog that picks some strings out of a set (not served by
 * any registry).
 */
package org.optflux.optimization.gui.subcomponents;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

public class SelectStringsDialog extends JDialog {

	private static final long serialVersionUID = 1L;
	private final JLabel label = new JLabel();
	private final JList<String> list;
	private ArrayList<String> selected = new ArrayList<String>();

	public SelectStringsDialog(Set<String> strings) {
		setModal(true);
		list = new JList<String>(strings.toArray(new String[0]));
		JButton ok = new JButton("OK");
		ok.addActionListener(e -> {
			selected = new ArrayList<String>(list.getSelectedValuesList());
			dispose();
		});
		add(label, BorderLayout.NORTH);
		add(new JScrollPane(list), BorderLayout.CENTER);
		add(ok, BorderLayout.SOUTH);
	}

	public void setLabel(String text) {
		label.setText(text);
	}

	/** Modal: returns once OK is pressed or the dialog is closed (then nothing is selected). */
	public void showDialog() {
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
	}

	public ArrayList<String> getSelectedStrings() {
		return selected;
	}
}
