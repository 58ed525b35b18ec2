/*
 * Builds a filterable table over the concentration choice model, with colour rendering for the
 * name and concentration columns and a tooltip that guides the user through ticking a row and then
 * editing it. Callers fill it through addListReactions and read or change entries through
 * getTableModel, which returns the same model instance the table displays.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.tables.rfba;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import net.coderazzi.filters.gui.AutoChoices;
import net.coderazzi.filters.gui.TableFilterHeader;

public class RFBAInitialConcentrationsChoiceTable extends JTable {

	
	private static final long serialVersionUID = 1L;
	private TableFilterHeader filterHeader;
	private RFBAInitialConcentrationChoiceTableModel tablemodel = new RFBAInitialConcentrationChoiceTableModel();
	
	
	public RFBAInitialConcentrationsChoiceTable() {
		
		
		// Both the name column and the concentration column use the Select column as their switch.
		this.tablemodel.addColumnColorSwitch(1, 0, Color.GREEN, Color.RED);
		this.tablemodel.addColumnColorSwitch(2, 0, Color.GREEN, Color.RED);
		
		this.setModel(this.tablemodel);
		
		this.setDefaultRenderer(String.class, this.tablemodel.getNewColorCellRendererInstance());
		this.setDefaultRenderer(Double.class, this.tablemodel.getNewColorCellRendererInstance());

		this.filterHeader = new TableFilterHeader(this, AutoChoices.ENABLED);
		this.filterHeader.setBackground(Color.LIGHT_GRAY);
	}
	
	public void addListReactions(ArrayList<String> list) {
		this.tablemodel.addReactions(list);
	}
	
	
	 @Override
     public String getToolTipText(MouseEvent e) {
         String tip = null;
         Point p = e.getPoint();
         // The pointer's view row is mapped to a model row, so the tip still matches the right row
         // when the filter header hides or reorders rows.
         int rowIndex = convertRowIndexToModel(rowAtPoint(p));
         boolean v = (boolean) this.tablemodel.getValueAt(rowIndex, 0);
         // A ticked row at 0.0 gives the edit hint, a ticked row with any other value gives no tip
         // (null), and an unticked row gives the select hint.
         if(v) {
         	double value = (double)this.tablemodel.getValueAt(rowIndex, 2);
         	if(value==0) {
         		tip="Press over concentration cell to change its value";
         	}
         }
         else {
        	 tip="Press in \"Select\" field to choose which cells do you want to edit";
         }
                 
         return tip;
     }
	
	
	public RFBAInitialConcentrationChoiceTableModel getTableModel() {
		return this.tablemodel;
	}
	
	
	
	/**
	 * Stand-alone demo that shows the table with four reactions in a 400 by 200 window.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		
		RFBAInitialConcentrationsChoiceTable table = new RFBAInitialConcentrationsChoiceTable();
		
		ArrayList<String> elems = new ArrayList<String>();
		elems.add("A");
		elems.add("B");
		elems.add("C");
		elems.add("D");
		
		
		table.addListReactions(elems);
		
		
		JScrollPane pane = new JScrollPane();
		pane.setViewportView(table);
		
		frame.getContentPane().add(pane);
		
		frame.setSize(400, 200);
		frame.setVisible(true);
	}
	

}
