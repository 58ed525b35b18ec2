/*
 * A filterable JTable that lists element ids in column 0 with a Boolean on/off state in column 1,
 * plus a parallel ids list used to report which ids are on or off. Rows are loaded with
 * setListElementsIds or addElement and toggled in bulk with selectAll and deselectAll.
 * getSelectedElements and getUnSelectedElements read them back by row index. Optional tooltips
 * show an id or its state.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.tables;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import net.coderazzi.filters.gui.AutoChoices;
import net.coderazzi.filters.gui.TableFilterHeader;

import pt.ornrocha.swingutils.tables.models.TableModelWithColorColumnSwitchProperties;

/**
 * constructs a table with two columns (id and selection state)
 *
 */
public class ElementsSelectionTable extends JTable {

	private static final long serialVersionUID = 1L;
	private TableFilterHeader filterHeader;
	/**
	 * Column 1 must hold Boolean values, since every state read casts it to boolean.
	 */
	protected TableModelWithColorColumnSwitchProperties tablemodel ;
	/**
	 * Parallel to the model's rows by index; setListElementsIds stores the caller's own list here,
	 * so addElement then appends to that list too.
	 */
	private ArrayList<String> ids;
	private boolean showtooltips=false;
	/**
	 * When set, state tooltips use it in place of the row's id.
	 */
	protected String prefix=null;


	public ElementsSelectionTable(String[] columnames, Color coloriftrue, Color coloriffalse) {
		this.tablemodel = new TableModelWithColorColumnSwitchProperties(columnames, true);
		// The colour switch is only added when at least one colour is given; the one-argument
		// constructor adds none.
		if(coloriftrue!=null || coloriffalse!=null)
			this.tablemodel.addColumnColorSwitch(0, 1, coloriftrue, coloriffalse);
		
		this.setModel(tablemodel);
		this.setDefaultRenderer(String.class,tablemodel.getNewColorCellRendererInstance());


		// The filter header can hide or reorder rows, which is why getToolTipText converts view
		// indices to model ones.
		this.filterHeader = new TableFilterHeader(this, AutoChoices.ENABLED);
		this.filterHeader.setBackground(Color.lightGray);
	}
	
	public ElementsSelectionTable(String[] columnames) {
		this(columnames,null,null);
	}
	
	
	/**
	 * @param ids the ids to set
	 */
	public void setListElementsIds(ArrayList<String> ids) {
		// Replaces all rows, and every element starts off.
		this.tablemodel.resetTable();
		for(int i=0;i<ids.size();i++){
			this.tablemodel.addRow(new Object[]{ids.get(i),false});
		}
		this.ids = ids;
	}
	
	/**
	 * @param ids the ids to set
	 */
	public void setListElementsIds(ArrayList<String> ids, boolean initstate) {
		this.tablemodel.resetTable();
		for(int i=0;i<ids.size();i++){
			this.tablemodel.addRow(new Object[]{ids.get(i),initstate});
		}
		this.ids = ids;
	}
	
	
	
	/**
	 * Adds the element.
	 *
	 * @param id the id
	 * @param state the state
	 */
	public void addElement(String id, boolean state){
		// Keeps ids aligned with the new last row; the list is created here when none was set
		// before.
		this.tablemodel.addRow(new Object[]{id,state});
		if(this.ids==null)
			this.ids = new ArrayList<>();
		this.ids.add(id);
	}

	@Override
	public void selectAll() {
		for(int i=0;i<this.tablemodel.getRowCount();i++){
			this.tablemodel.setValueAt(true, i, 1);
		}
	}


	/**
	 * Deselect all elements in this table
	 */
	public void deselectAll() {
		for(int i=0;i<this.tablemodel.getRowCount();i++){
			this.tablemodel.setValueAt(false, i, 1);
		}
	}
	
	
	/**
	 * Gets the selected elements.
	 *
	 * @return the selected elements
	 */
	public ArrayList<String> getSelectedElements(){
		ArrayList<String> selected= new ArrayList<>();

		for(int i=0;i<this.tablemodel.getRowCount();i++){
			boolean state = (boolean) this.tablemodel.getValueAt(i, 1);
			if(state){
				// Relies on ids matching rows index by index; clearTable resets both.
				selected.add(ids.get(i));
			}
		}
		return selected;
	}


	/**
	 * Gets the unselected elements.
	 *
	 * @return the unselected elements
	 */
	public ArrayList<String> getUnSelectedElements(){
		// Same walk as getSelectedElements with the test inverted.
		ArrayList<String> selected= new ArrayList<>();

		for(int i=0;i<this.tablemodel.getRowCount();i++){
			boolean state = (boolean) this.tablemodel.getValueAt(i, 1);
			if(!state){
				selected.add(ids.get(i));
			}
		}
		return selected;
	}
	
	
	/**
	 * Removes the rows and their ids; a list passed to setListElementsIds is left as it is.
	 */
	public void clearTable(){
		this.tablemodel.resetTable();
		this.ids = new ArrayList<>();
	}
	
	
	public void enableToolTips(){
		this.showtooltips=true;
	}
	
	
	public void enableToolTips(String prefix){
		this.showtooltips=true;
		this.prefix = prefix;
	}
	
	public void setColorScheme(Color coloriftrue, Color coloriffalse){
		this.tablemodel.addColumnColorSwitch(0, 1, coloriftrue, coloriffalse);
	}
	
	@Override
	public String getToolTipText(MouseEvent e) {
		// Stays null when tooltips are off or the pointer is over any other column, so no tip
		// shows.
		String tip = null;
		if(this.showtooltips){

			Point p = e.getPoint();

			// Converting to model indices keeps the tip on the right row after sorting or
			// filtering.
			int rowIndex = convertRowIndexToModel(rowAtPoint(p));
			int colIndex = convertColumnIndexToModel(columnAtPoint(p));

			if(colIndex==0){
				tip = (String) this.tablemodel.getValueAt(rowIndex, 0);
			}
			else if(colIndex==1){
				// Example: row "A" switched off gives "A its OFF", or "Gene its OFF" when the
				// prefix is "Gene".
				String state = "its ON";
				boolean statecol=(boolean) this.tablemodel.getValueAt(rowIndex, 1);
				if(!statecol){
					state = "its OFF";
				}
				if(this.prefix!=null){
					tip = this.prefix + " " + state;
				}
				else
					tip = (String) this.tablemodel.getValueAt(rowIndex, 0) + " " + state;
			}
		}
		return tip;
	}
	
	
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		ElementsSelectionTable table = new ElementsSelectionTable(new String[] {"id","state"});

		ArrayList<String> ids = new ArrayList<>();

		ids.add("A"); ids.add("B"); ids.add("C");

		table.setListElementsIds(ids);
		table.setColorScheme(Color.GREEN, null);

		
		JScrollPane pane = new JScrollPane();
		pane.setViewportView(table);


		frame.getContentPane().add(pane);

		frame.setSize(400,200);
		frame.setVisible(true);

	}
}
