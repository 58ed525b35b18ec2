/*
 * Wraps an InformationTable in a scroll pane that fills a titled panel. The constructor builds the
 * layout first, then creates the table from the given column names and places it in the scroll
 * pane. The border title defaults to Information unless a title is passed. getTable and clearTable
 * give callers access to that table.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.tables.InformationTable;

public class DataInformationTablePanel extends JPanel {

	private static final long serialVersionUID = 1L;
	private JScrollPane scrollPane;
	private InformationTable table;
	/**
	 * Kept as a field so the constructor can change the title after initGUI has installed the
	 * border.
	 */
	private TitledBorder titleborder=null;

	public DataInformationTablePanel(String title, String[] columnames) {
		
		// initGUI must come first because it creates the scroll pane and border that the next
		// lines use.
		this.initGUI();
		this.table= new InformationTable(columnames);
		this.scrollPane.setViewportView(this.table);
		if(title!=null){
			this.titleborder.setTitle(title);
		}

	}
	
	/**
	 * Passes a null title, so the border keeps its default text.
	 */
	public DataInformationTablePanel(String[] columnames){
		this(null, columnames);
	}
	

	private void initGUI() {
		
		this.titleborder =new TitledBorder(null, "Information", TitledBorder.LEADING, TitledBorder.TOP, null, null);
		
		this.setBorder(this.titleborder);
		GridBagLayout gridBagLayout = new GridBagLayout();
		gridBagLayout.columnWidths = new int[]{1};
		gridBagLayout.rowHeights = new int[]{1};
		gridBagLayout.columnWeights = new double[]{1};
		gridBagLayout.rowWeights = new double[]{1};
		this.setLayout(gridBagLayout);

		this.scrollPane = new JScrollPane();
		GridBagConstraints gbc_scrollPane = new GridBagConstraints();
		// Filling both ways with weight 1 lets the scroll pane take all of the panel space.
		gbc_scrollPane.fill = GridBagConstraints.BOTH;
		gbc_scrollPane.gridx = 0;
		gbc_scrollPane.gridy = 0;
		this.add(this.scrollPane, gbc_scrollPane);
	}

	public InformationTable getTable(){
		return this.table;
	}
	
	
	public void clearTable(){
		this.table.clearTable();
	}
	
}
