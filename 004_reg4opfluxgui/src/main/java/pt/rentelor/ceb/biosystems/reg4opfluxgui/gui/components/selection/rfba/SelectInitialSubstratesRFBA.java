/*
 * A modal dialog that lets the user tick substrates in an initial-concentration table and set each
 * one's starting concentration. It can also load those choices from a tab-separated file or save
 * them to one. The table's ids come from addReactionList. loadFromFile parses a file into an
 * id-to-value map and hands it to updateSubstratesAcordingViewTable, which rewrites the tick and
 * value columns. saveToFile writes the map from getSelectedSubstrates in the same layout. Cancel
 * disposes the dialog in actionPerformed, but OK has no handler here: the caller registers one
 * with setExternalActionListener and, when it fires, reads getSelectedSubstrates.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.selection.rfba;

import es.uvigo.ei.aibench.workbench.Workbench;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableModel;

import pt.ornrocha.ioutils.readers.MTUReadUtils;
import pt.ornrocha.ioutils.writers.MTUWriterUtils;
import pt.ornrocha.swingutils.jfilechooser.JFileChooserWithLastDirMemory;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.tables.rfba.RFBAInitialConcentrationsChoiceTable;

public class SelectInitialSubstratesRFBA extends JDialog implements ActionListener {

	private static final long serialVersionUID = 1L;
	private final JPanel contentPanel = new JPanel();
	/**
	 * The model is read by position: column 0 a Boolean tick, column 1 the String id, column 2 the
	 * Double concentration; getSelectedSubstrates and updateSubstratesAcordingViewTable both
	 * depend on this layout.
	 */
	private final RFBAInitialConcentrationsChoiceTable table = new RFBAInitialConcentrationsChoiceTable();
	private JButton okButton;
	private JButton cancelButton;
	private JButton btnLoadFromFile;
	private JButton btnSaveToFile;
	/**
	 * Public so an external listener can tell OK apart from other commands; it is only put on
	 * okButton by setExternalActionListener.
	 */
	public static String OKCMD = "okcmd";
	/**
	 * Commands routed by actionPerformed; each button gets one of these right after this dialog is
	 * added as its listener.
	 */
	private static String CANCELCMD = "cancelcmd";
	private static String LOADFROMFILE = "LOADFROMFILE";
	private static String SAVETOFILE = "SAVETOFILE";
	private final JPanel panel = new JPanel();

	/**
	 * Create the dialog.
	 */
	public SelectInitialSubstratesRFBA() {
		// Builds every component, including okButton, so all public methods can be used as soon as
		// construction returns.
		initGUI();

		this.setAlwaysOnTop(true);
		this.setModal(true);
		// When no enclosing window is found, the dialog keeps the bounds set in initGUI.
		Component parent = SwingUtilities.windowForComponent(this);
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		if(parent!=null)
			this.setLocationRelativeTo(parent);
	}

	
	public void initGUI(){
		setBounds(100, 100, 550, 395);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new TitledBorder(null, "Select the initial subtrate concentrations", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		GridBagLayout gbl_contentPanel = new GridBagLayout();
		// One column and two rows; row weights 1.0 and 0.1 give nearly all extra height to the
		// table row and leave the load/save row short.
		gbl_contentPanel.columnWidths = new int[]{1};
		gbl_contentPanel.rowHeights = new int[]{1, 1};
		gbl_contentPanel.columnWeights = new double[]{1.0};
		gbl_contentPanel.rowWeights = new double[]{1.0, 0.1};
		contentPanel.setLayout(gbl_contentPanel);
		{
			JScrollPane scrollPane = new JScrollPane();
			GridBagConstraints gbc_scrollPane = new GridBagConstraints();
			gbc_scrollPane.insets = new Insets(0, 0, 5, 0);
			gbc_scrollPane.fill = GridBagConstraints.BOTH;
			gbc_scrollPane.gridx = 0;
			gbc_scrollPane.gridy = 0;
			contentPanel.add(scrollPane, gbc_scrollPane);

			scrollPane.setViewportView(table);
			
			
			GridBagConstraints gbc_panel = new GridBagConstraints();
			gbc_panel.fill = GridBagConstraints.BOTH;
			gbc_panel.gridx = 0;
			gbc_panel.gridy = 1;
			contentPanel.add(panel, gbc_panel);
			GridBagLayout gbl_panel = new GridBagLayout();
			// Two equal-weight columns, so Load and Save split the width evenly.
			gbl_panel.columnWidths = new int[]{1, 1};
			gbl_panel.rowHeights = new int[]{1};
			gbl_panel.columnWeights = new double[]{1.0, 1.0};
			gbl_panel.rowWeights = new double[]{1.0};
			panel.setLayout(gbl_panel);
			{
				btnLoadFromFile = new JButton("Load from file");
				btnLoadFromFile.addActionListener(this);
				btnLoadFromFile.setActionCommand(LOADFROMFILE);
				GridBagConstraints gbc_btnLoadFromFile = new GridBagConstraints();
				gbc_btnLoadFromFile.fill = GridBagConstraints.BOTH;
				gbc_btnLoadFromFile.insets = new Insets(0, 0, 0, 5);
				gbc_btnLoadFromFile.gridx = 0;
				gbc_btnLoadFromFile.gridy = 0;
				panel.add(btnLoadFromFile, gbc_btnLoadFromFile);
			}
			{
				btnSaveToFile = new JButton("Save to file");
				btnSaveToFile.addActionListener(this);
				btnSaveToFile.setActionCommand(SAVETOFILE);
				GridBagConstraints gbc_btnSaveToFile = new GridBagConstraints();
				gbc_btnSaveToFile.fill = GridBagConstraints.BOTH;
				gbc_btnSaveToFile.gridx = 1;
				gbc_btnSaveToFile.gridy = 0;
				panel.add(btnSaveToFile, gbc_btnSaveToFile);
			}

			
		}
		{
			JPanel buttonPane = new JPanel();
			buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
			getContentPane().add(buttonPane, BorderLayout.SOUTH);
			{
				okButton = new JButton("OK");
				// Replaced with OKCMD by setExternalActionListener; this dialog never listens to
				// okButton itself.
				okButton.setActionCommand("OK");
				buttonPane.add(okButton);
				
				// Pressing Enter triggers OK, so it too reaches only the external listener.
				getRootPane().setDefaultButton(okButton);
			}
			{
				cancelButton = new JButton("Cancel");
				cancelButton.setActionCommand("Cancel");
				buttonPane.add(cancelButton);
				cancelButton.addActionListener(this);
				// Overrides the "Cancel" command set above; actionPerformed only matches
				// CANCELCMD.
				cancelButton.setActionCommand(CANCELCMD);
			}
		}
		
	}

	/**
	 * updateSubstratesAcordingViewTable and loadFromFile act only on rows already in the model, so
	 * ids must be added first.
	 */
	public void addReactionList(ArrayList<String> list){
		table.addListReactions(list);
	}
	
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// Handles Cancel, Load and Save; OK is not routed here. File errors go to the Workbench
		// error view instead of propagating to Swing.
		String cmd = e.getActionCommand();

		if (cmd.equals(CANCELCMD))
			this.dispose();
		else if(cmd.equals(LOADFROMFILE)){
			try {
				loadFromFile();
			} catch (IOException e1) {
				Workbench.getInstance().error(e1.getMessage());
			}
		}
		else if(cmd.equals(SAVETOFILE)){
			try {
				saveToFile();
			} catch (IOException e1) {
				Workbench.getInstance().error(e1.getMessage());
			}
		}

	}

	/**
	 * Must be called for OK to do anything. It adds the caller's listener and sets OKCMD so that
	 * listener can recognise the event. Calling it twice adds the listener twice.
	 */
	public void setExternalActionListener(ActionListener l){
		okButton.addActionListener(l);
		okButton.setActionCommand(OKCMD);
	}
	


	public LinkedHashMap<String, Double> getSelectedSubstrates(){
		// Keeps only ticked rows, in row order; a repeated id keeps the later row's value.
		// Example: rows (true, glc, 10.0) and (false, o2, 5.0) give {glc=10.0}.
		LinkedHashMap<String,Double> res = new LinkedHashMap<String, Double>();

		TableModel model = table.getTableModel();
		for(int i=0;i<model.getRowCount();i++){
			boolean sval = (boolean)model.getValueAt(i, 0);
			if(sval)
				res.put((String) model.getValueAt(i, 1), (double)model.getValueAt(i, 2));
		}

		return res;
	}
	
	
	/**
	 * Rows whose id is in update are ticked, and their value is replaced when it differs. Every
	 * other row is unticked and reset to 0.0, so a null or empty map clears the whole table. Ids
	 * with no matching row are ignored. Example: {glc=2.0} on rows glc=5.0 and o2=1.0 leaves glc
	 * ticked at 2.0 and o2 unticked at 0.0.
	 */
	public void updateSubstratesAcordingViewTable(LinkedHashMap<String, Double> update){
		TableModel model = table.getTableModel();
		for(int i=0;i<model.getRowCount();i++){
			String id = (String) model.getValueAt(i, 1);
			if(update!=null && update.containsKey(id)){
				double currentvalue =  (double) model.getValueAt(i, 2);
				double updatevalue = update.get(id);
				if(currentvalue!=updatevalue)
					model.setValueAt(update.get(id), i, 2);
				model.setValueAt(true, i, 0);
			}
			else{
				model.setValueAt(false, i, 0);
				model.setValueAt(0.0, i, 2);
			}
		}
	}


	/**
	 * Because the dialog is modal, setVisible(true) blocks until it is disposed, so code after
	 * showDialog runs once the user has closed it.
	 */
	public void showDialog(Component parent){
		this.setAlwaysOnTop(true);
		this.setModal(true);
		Component owner = SwingUtilities.windowForComponent(this);

		// Centres over the given component, else over the enclosing window; a null argument there
		// centres on the screen.
		if(parent!=null)
			this.setLocationRelativeTo(parent);
		else
			this.setLocationRelativeTo(owner);
		this.setVisible(true);

	}
	
	private void loadFromFile() throws IOException {
		JFileChooser fileChooser = JFileChooserWithLastDirMemory.getFileChooser();
		// Cancelling the chooser changes nothing.
		int tag=fileChooser.showOpenDialog(this);
		if(tag==JFileChooser.APPROVE_OPTION){
			// Remembers the chosen file's directory for the next load or save.
			JFileChooserWithLastDirMemory.setLastDir(fileChooser.getSelectedFile());
			ArrayList<String> lines = MTUReadUtils.readFileLinesRemoveEmptyLines(fileChooser.getSelectedFile().getAbsolutePath());
			LinkedHashMap<String, Double> initconc = new LinkedHashMap<>();
			for(int i=0;i<lines.size();i++){
				String[] lineelems = lines.get(i).split("\t");
				// Only lines with exactly two tab-separated fields are kept, and a later line with
				// the same id overwrites an earlier one. Example: "glc\t10" yields glc=10.0.
				if(lineelems.length==2){
					initconc.put(lineelems[0], Double.valueOf(lineelems[1]));
				}
			}
			// Applying the map also unticks and zeroes every substrate absent from the file.
			updateSubstratesAcordingViewTable(initconc);
		}
	}
	
	private void saveToFile() throws IOException{
		JFileChooser fileChooser = JFileChooserWithLastDirMemory.getFileChooser();
		int tag=fileChooser.showSaveDialog(this);
		if(tag==JFileChooser.APPROVE_OPTION){
			JFileChooserWithLastDirMemory.setLastDir(fileChooser.getSelectedFile());
			StringBuilder str = new StringBuilder();
			// One name-tab-value line per ticked row, the layout loadFromFile reads back. Example:
			// glc at 10.0 becomes "glc\t10.0".
			LinkedHashMap<String, Double> selected = getSelectedSubstrates();
			for(String name : selected.keySet()){
				String value = String.valueOf(selected.get(name));
				str.append(name + "\t" + value + "\n");
			}
			MTUWriterUtils.writeDataTofile(fileChooser.getSelectedFile().getAbsolutePath(), str.toString(), "csv");

		}
	}

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Opens the dialog on its own with an empty table; being modal, setVisible returns only
		// after it closes.
		try {
			final SelectInitialSubstratesRFBA dialog = new SelectInitialSubstratesRFBA();
			dialog.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
}
