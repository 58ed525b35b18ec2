/*
 * Lets the user build a list of objective functions for an optimization. A combo box picks a
 * function type, and that type's own handling panel is shown below it for its parameters. The add
 * button asks the type for a configured function and appends it to a list, which can then be read
 * back or emptied. Construction only builds the widgets and an empty list. Call setRegulatoryModel
 * before setDefaultSettings, which fills the combo with every type, shows the BPCY panel and
 * passes it the stored model. Combo changes, adds and removes all arrive through the single
 * actionPerformed, routed by action command.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.optimization.components.objectivefunc;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

import pt.rentelor.ceb.biosystems.mew.core.model.steadystatemodel.ISteadyStateModel;
import pt.rentelor.ceb.biosystems.mew.core.strainoptimization.objectivefunctions.IObjectiveFunction;

public class MOObjectiveFunctionsMiniPanelToIntegratedOptimization extends JPanel implements ActionListener {

	private static final long serialVersionUID = 1L;
	private JComboBox objectiveFunctionsComboBox; 
	private JPanel panelobjectivefunctions = null;
	private JButton btnAddSelectedObjective;
	private JScrollPane scrollPane;
	private JButton btnRemoveSelectedObjective;
	private JList objectiveFunctionsList;
	/**
	 * The type whose handling panel is shown now. It is null until setDefaultSettings runs, and
	 * updateObjectiveFunction dereferences it, so combo changes need that call first.
	 */
	private InteractiveObjectiveFunctionTypeRegulatoryModule selected;
	/**
	 * The model handed to a handling panel's update. It is read only when a panel is shown, so a
	 * later setRegulatoryModel does not reach the panel already displayed.
	 */
	private ISteadyStateModel model;
	

	/**
	 * Action commands that actionPerformed matches with equals to tell the combo box and the two
	 * buttons apart.
	 */
	private static String CHANGEOBJECTIVEFUNCTION = "changeobjectivefunction";
	private static String ADDOBJECTIVEFUNCTION = "addojectivefunction";
	private static String REMOVEOBJECTIVEFUNCTION = "removeojectivefunction";
	
		
	public MOObjectiveFunctionsMiniPanelToIntegratedOptimization(){
		initGUI();
		populateComponents();
	}

	private void initGUI() {
	    setBorder(new TitledBorder(null, "Select Objective Functions", TitledBorder.LEADING, TitledBorder.TOP, null, null));
	    GridBagLayout gridBagLayout = new GridBagLayout();
	    gridBagLayout.columnWidths = new int[]{1};
	    // Fourteen equally weighted rows: the combo is in row 0, the handling panel in rows 1 to
	    // 5, the add button in row 6, the list in rows 7 to 12 and the remove button in row 13.
	    gridBagLayout.rowHeights = new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
	    gridBagLayout.columnWeights = new double[]{1.0};
	    gridBagLayout.rowWeights = new double[]{1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0};
	    setLayout(gridBagLayout);
	    
	    objectiveFunctionsComboBox = new JComboBox();
	    GridBagConstraints gbc_objectiveFunctionsComboBox = new GridBagConstraints();
	    gbc_objectiveFunctionsComboBox.insets = new Insets(0, 0, 5, 0);
	    gbc_objectiveFunctionsComboBox.fill = GridBagConstraints.HORIZONTAL;
	    gbc_objectiveFunctionsComboBox.gridx = 0;
	    gbc_objectiveFunctionsComboBox.gridy = 0;
	    add(objectiveFunctionsComboBox, gbc_objectiveFunctionsComboBox);
	    objectiveFunctionsComboBox.setActionCommand(CHANGEOBJECTIVEFUNCTION);
	    objectiveFunctionsComboBox.addActionListener(this);
	    
	    btnAddSelectedObjective = new JButton("Add selected Objective Function");
	    GridBagConstraints gbc_btnAddSelectedObjective = new GridBagConstraints();
	    gbc_btnAddSelectedObjective.insets = new Insets(0, 0, 5, 0);
	    gbc_btnAddSelectedObjective.gridx = 0;
	    gbc_btnAddSelectedObjective.gridy = 6;
	    add(btnAddSelectedObjective, gbc_btnAddSelectedObjective);
	    btnAddSelectedObjective.setActionCommand(ADDOBJECTIVEFUNCTION);
	    btnAddSelectedObjective.addActionListener(this);
	    
	    
	    objectiveFunctionsList = new JList();
	    objectiveFunctionsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    scrollPane = new JScrollPane(objectiveFunctionsList);
	    GridBagConstraints gbc_scrollPane = new GridBagConstraints();
	    gbc_scrollPane.gridheight = 6;
	    gbc_scrollPane.insets = new Insets(0, 0, 5, 0);
	    gbc_scrollPane.fill = GridBagConstraints.BOTH;
	    gbc_scrollPane.gridx = 0;
	    gbc_scrollPane.gridy = 7;
	    add(scrollPane, gbc_scrollPane);
	    
	    btnRemoveSelectedObjective = new JButton("Remove Selected Objective Function");
	    GridBagConstraints gbc_btnRemoveSelectedObjective = new GridBagConstraints();
	    gbc_btnRemoveSelectedObjective.gridx = 0;
	    gbc_btnRemoveSelectedObjective.gridy = 13;
	    add(btnRemoveSelectedObjective, gbc_btnRemoveSelectedObjective);
	    btnRemoveSelectedObjective.addActionListener(this);
	    btnRemoveSelectedObjective.setActionCommand(REMOVEOBJECTIVEFUNCTION);
	    
	}

	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();

		// Any other command is ignored.
		if(cmd.equals(CHANGEOBJECTIVEFUNCTION)){
			updateObjectiveFunction();
		}
		else if(cmd.equals(ADDOBJECTIVEFUNCTION)){
			addObjectiveFunction();
		}
		else if(cmd.equals(REMOVEOBJECTIVEFUNCTION)){
			removeobjectiveFunction();
		}
		
	}

	private void updateObjectiveFunction() {
		InteractiveObjectiveFunctionTypeRegulatoryModule choosed = (InteractiveObjectiveFunctionTypeRegulatoryModule)  this.objectiveFunctionsComboBox.getSelectedItem();
		
		// Choosing the type already shown keeps the current panel and its entered values instead
		// of rebuilding it.
		if(!this.selected.equals(choosed)){
			this.selected = choosed;
			// The old panel is removed and the layout revalidated before the new one goes into the
			// same rows 1 to 5.
			remove(this.panelobjectivefunctions);
			this.validate();
			this.updateUI();
			
			this.panelobjectivefunctions = this.selected.getHandlingPanel();
			// Unlike initObjectiveFunctions, this pushes the model into the new panel only when
			// the type needs input arguments.
			if(this.selected.requireInputArguments()>0)
				this.selected.update(this.model);
			
		    GridBagConstraints gbc_panelobjectivefunctions = new GridBagConstraints();
		    gbc_panelobjectivefunctions.gridheight = 5;
		    gbc_panelobjectivefunctions.insets = new Insets(0, 0, 5, 0);
		    gbc_panelobjectivefunctions.fill = GridBagConstraints.BOTH;
		    gbc_panelobjectivefunctions.gridx = 0;
		    gbc_panelobjectivefunctions.gridy = 1;
			add(this.panelobjectivefunctions, gbc_panelobjectivefunctions);
			
			this.panelobjectivefunctions.updateUI();
			this.updateUI();
		}
	
	}
	
	public void setRegulatoryModel(ISteadyStateModel model){
		this.model = model;
	}

	public void setDefaultSettings() {
		resetToDefault();		
		initObjectiveFunctions();
	}

	
	private void populateComponents() {
		ListModel objectiveFunctionsListModel = 
				new DefaultComboBoxModel();
		// A DefaultComboBoxModel serves as the list's model because it can be changed. The add,
		// remove, reset and read methods all cast back to it or read from it, so it must stay
		// installed.
		objectiveFunctionsList.setModel(objectiveFunctionsListModel);
	}

	
	private void initObjectiveFunctions() {
		// On the first call no panel has been added yet, so nothing is removed. On later calls the
		// previous panel is taken out before the BPCY one is placed.
		if(this.panelobjectivefunctions != null){
			remove(this.panelobjectivefunctions);
			this.validate();
			this.updateUI();
		}
		
		// A new model is built on each call, so repeated calls leave one entry per enum value.
		DefaultComboBoxModel objectiveFunctionsComboBoxModel =  new DefaultComboBoxModel();
		for(InteractiveObjectiveFunctionTypeRegulatoryModule of : InteractiveObjectiveFunctionTypeRegulatoryModule.values()){
			objectiveFunctionsComboBoxModel.addElement(of);
		}
		objectiveFunctionsComboBox.setModel(objectiveFunctionsComboBoxModel);
		
		//set initial panel
		this.selected = InteractiveObjectiveFunctionTypeRegulatoryModule.BPCY;
		
		this.panelobjectivefunctions = this.selected.getHandlingPanel();
		this.selected.update(this.model);
		
	    GridBagConstraints gbc_panelobjectivefunctions = new GridBagConstraints();
	    gbc_panelobjectivefunctions.gridheight = 5;
	    gbc_panelobjectivefunctions.insets = new Insets(0, 0, 5, 0);
	    gbc_panelobjectivefunctions.fill = GridBagConstraints.BOTH;
	    gbc_panelobjectivefunctions.gridx = 0;
	    gbc_panelobjectivefunctions.gridy = 1;
		add(this.panelobjectivefunctions, gbc_panelobjectivefunctions);
		
		
		this.panelobjectivefunctions.updateUI();
		this.updateUI();
		
	}


	private void addObjectiveFunction() {
		
		// If building the function throws, the exception is only printed, and nothing is added.
		IObjectiveFunction objfunc = null;
		try {
			// Nothing here checks for duplicates, so pressing add twice appends two entries.
			objfunc = selected.getObjectiveFunction();
			((DefaultComboBoxModel) this.objectiveFunctionsList.getModel()).addElement(objfunc);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	private void removeobjectiveFunction() {

		if(((DefaultComboBoxModel) this.objectiveFunctionsList.getModel()).getSize() > 0 ){
			int selectedIndex = this.objectiveFunctionsList.getSelectedIndex();
			
			if(selectedIndex >= 0){
				((DefaultComboBoxModel)this.objectiveFunctionsList.getModel()).removeElementAt(selectedIndex);
				
				int size = this.objectiveFunctionsList.getModel().getSize();
				
				// After a removal the last remaining entry is selected: removing index 0 of three
				// leaves two entries and selects index 1.
				this.objectiveFunctionsList.setSelectedIndex(size-1);
			}
		}
	}
	
	public List<IObjectiveFunction> getObjectiveFunctions(){
		List<IObjectiveFunction> ofs = new ArrayList<IObjectiveFunction>();
		// Copies the entries into a new list in list order, so later add or remove clicks do not
		// change the returned list. The function objects themselves are shared.
		for(int i =0; i< this.objectiveFunctionsList.getModel().getSize();i++){
			IObjectiveFunction of = (IObjectiveFunction) this.objectiveFunctionsList.getModel().getElementAt(i);
			ofs.add(of);
		}
		return ofs;
	}


	/**
	 * Empties only the list of chosen functions; the combo box and the handling panel stay as they
	 * are.
	 */
	public void resetToDefault() {
		
		((DefaultComboBoxModel) objectiveFunctionsList.getModel()).removeAllElements();
	}
	
	
	
}
