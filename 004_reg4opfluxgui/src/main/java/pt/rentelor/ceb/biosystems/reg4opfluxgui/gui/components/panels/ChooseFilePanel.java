/*
 * Shows a titled panel with a button and a text field for picking a file to save to. Pressing the
 * button reaches actionPerformed, which opens a save dialog from a shared chooser that remembers
 * the last directory. chooseFileAsInput keeps reopening that dialog until acceptFile settles on a
 * file or the user gives up. An accepted file's absolute path goes into the text field, which is
 * then locked, and callers read it back through getSeletectedFilePath. Constructors must store
 * their arguments before initGUI runs, since it reads the button label and border title.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.panels;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.javatuples.Pair;

import pt.ornrocha.swingutils.jfilechooser.JFileChooserWithLastDirMemory;

public class ChooseFilePanel extends JPanel implements ActionListener{

	private static final long serialVersionUID = 1L;
	
	private JFileChooser chooser;
	private JButton btnSaveTo;
	private JTextField textField;
	
	/**
	 * Default button text; a constructor argument replaces it before initGUI builds the button.
	 */
	private String buttonlabel="Save to...";
	
	private String bordertitle="Choose file to save";
	
	/**
	 * Owner for the save and confirmation dialogs; it stays null with the no-argument and
	 * label-only constructors.
	 */
	private Component parent=null;
	
	private static String OPENFILE="openfile";
	
	public ChooseFilePanel(){
		this.initGUI();
	}
	
	public ChooseFilePanel(String buttonlabel){
		this.buttonlabel=buttonlabel;
		this.initGUI();
	}
	
	public ChooseFilePanel(Component parent, String buttonlabel){
		this.buttonlabel=buttonlabel;
		this.parent=parent;
		this.initGUI();
	}
	
	/**
	 * A null label or title keeps the default text, unlike the two-argument constructor, which
	 * stores its label even when it is null.
	 */
	public ChooseFilePanel(Component parent, String buttonlabel,String bordertitle){
		if(buttonlabel!=null){
			this.buttonlabel=buttonlabel;
		}
		
		if(bordertitle!=null){
			this.bordertitle=bordertitle;
		}
		
		this.parent=parent;
		this.initGUI();
	}
	

	private void initGUI() {
		
		this.setBorder(new TitledBorder(null, this.bordertitle, TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagLayout gridBagLayout = new GridBagLayout();
		// Two columns in one row; the weights 0.2 and 1 give most of the extra width to the text
		// field column.
		gridBagLayout.columnWidths = new int[]{1, 1};
		gridBagLayout.rowHeights = new int[]{1};
		gridBagLayout.columnWeights = new double[]{0.2,1};
		gridBagLayout.rowWeights = new double[]{1};
		this.setLayout(gridBagLayout);
		
		
		btnSaveTo = new JButton(this.buttonlabel);
		GridBagConstraints gbc_btnSaveTo = new GridBagConstraints();
		gbc_btnSaveTo.insets = new Insets(0, 0, 0, 5);
		gbc_btnSaveTo.gridx = 0;
		gbc_btnSaveTo.gridy = 0;
		this.add(btnSaveTo, gbc_btnSaveTo);
		btnSaveTo.addActionListener(this);
		// actionPerformed matches on this command string, so both places must use the same
		// constant.
		btnSaveTo.setActionCommand(ChooseFilePanel.OPENFILE);

		
		textField = new JTextField();
		GridBagConstraints gbc_textField = new GridBagConstraints();
		gbc_textField.fill = GridBagConstraints.HORIZONTAL;
		gbc_textField.gridx = 1;
		gbc_textField.gridy = 0;
		this.add(textField, gbc_textField);
		textField.setColumns(10);
		
	}


	@Override
	public void actionPerformed(ActionEvent e) {
		
		String cmd= e.getActionCommand();
		
		if (cmd.equals(ChooseFilePanel.OPENFILE)) {
			chooseFileAsInput();
			
		}
		
	}
	
	
	
	/**
	 * Returns the field text, whether typed before any dialog or set by one, or null when the
	 * field is empty.
	 */
	public String getSeletectedFilePath(){
		if(!this.textField.getText().isEmpty()){
			return this.textField.getText();
		}
		else
			return null;
	}
	

	private void chooseFileAsInput() {

		this.chooser = JFileChooserWithLastDirMemory.getFileChooser();
		int state=0;
		boolean acceptfile=false;
		File selectedFile=null;
		// The loop ends when acceptFile reports true or the dialog is not approved; answering No
		// to the overwrite prompt yields false and reopens the dialog.
		while(!acceptfile){
			state = this.chooser.showSaveDialog(parent);
			if(state== JFileChooser.APPROVE_OPTION){
				// The directory is recorded as soon as the dialog is approved, even if the
				// overwrite prompt later turns the file down.
				JFileChooserWithLastDirMemory.setLastDir(this.chooser.getSelectedFile());
				Pair<Boolean,File> checkfile=this.acceptFile();
				acceptfile=checkfile.getValue0();
				selectedFile=checkfile.getValue1();
			}
			else{
				// Cancelling or closing the save dialog ends the loop with no file, leaving the
				// text field unchanged.
				acceptfile=true;
				selectedFile=null;
			}
		}
		if(selectedFile!=null){
			this.textField.setText(selectedFile.getAbsolutePath());
			// Locks the field so the path can only change through the dialog.
			this.textField.setEditable(false);
		}
		
	}

	
	/**
	 * Maps the overwrite prompt to a pair of (stop looping, chosen file). A new file gives (true,
	 * file). For an existing file, Yes gives (true, file), No gives (false, file) so the dialog
	 * reopens, and Cancel or closing gives (true, null) so nothing is chosen.
	 */
	private Pair<Boolean, File> acceptFile(){
		Pair<Boolean, File> checkfile;
		if (this.chooser.getSelectedFile().exists()) {
			int state = JOptionPane.showConfirmDialog(parent,
					"The file \""
							+ this.chooser.getSelectedFile().getName()
							+ "\" already exists. Do you want to replace it?",
					"Existing file",
					JOptionPane.YES_NO_CANCEL_OPTION);

			if (state == JOptionPane.NO_OPTION) {
				checkfile = new Pair<Boolean, File>(false, this.chooser.getSelectedFile());
			} 
			else if (state == JOptionPane.CANCEL_OPTION	|| state == JOptionPane.CLOSED_OPTION) {
				checkfile = new Pair<Boolean, File>(true, null);
			}
			else if (state == JOptionPane.YES_OPTION) {
				checkfile = new Pair<Boolean, File>(true, this.chooser.getSelectedFile());
			}
			else
				checkfile = new Pair<Boolean, File>(true, this.chooser.getSelectedFile());
		}
		else
			checkfile = new Pair<Boolean, File>(true, this.chooser.getSelectedFile());
	return checkfile;
	}
	
	
	
	/**
	 * Opens the panel alone in a 300 by 100 frame with the default labels; closing the frame ends
	 * the program.
	 */
	public static void main(String[] args) {
		JFrame f= new JFrame();
		f.setSize(300, 100);
		f.add(new ChooseFilePanel());
		 f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.setVisible(true);
	}
	


}
