/*
 * Lets the user pick one critical regulatory gene result stored in a project, behind a checkbox
 * that enables the choice. fillCriticalGenesPanelToProject loads the project's
 * CriticalRegulatotyGenesBox elements, lists their names in the combo box and keeps a map from
 * name to element. It must run before getCriticalGeneResults can return anything. Ticking the
 * checkbox enables the combo box only when that map exists. getCriticalGeneResults returns the
 * selected element's genes only while the box is ticked and the map exists. reset and
 * setToInitialState return the controls to unticked and disabled.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import org.optflux.core.datatypes.generic.IElementList;
import org.optflux.core.datatypes.project.Project;
import org.optflux.core.datatypes.project.interfaces.IProjectElement;

import pt.rentelor.ceb.biosystems.mew.utilities.datastructures.map.indexedhashmap.IndexedHashMap;
import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.results.integrated.CriticalRegulatotyGenesBox;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.features.CriticalRegulatoryGenesResults;

public class CriticalGenesChoosePanel extends JPanel implements ActionListener{

	private static final long serialVersionUID = 1L;
	private JCheckBox chckbxUseCriticalGenes;
	private JComboBox comboBox;
	/**
	 * Maps each listed name to its project element. It is null until a project is loaded, or when
	 * the project holds no such list, and that null keeps the combo box disabled.
	 */
	private IndexedHashMap<String, IProjectElement> currentcriticalgenes=null;
	
	/**
	 * Action command shared by the checkbox and actionPerformed.
	 */
	public static String USECRITICALGENES="usecriticalgenes";
	
	public CriticalGenesChoosePanel() {
		this.initGUI();
	}

	private void initGUI() {
		this.setBorder(new TitledBorder(null, "Select Critical Genes", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagLayout gridBagLayout = new GridBagLayout();
		gridBagLayout.columnWidths = new int[]{1};
		gridBagLayout.rowHeights = new int[]{1, 1};
		gridBagLayout.columnWeights = new double[]{1};
		gridBagLayout.rowWeights = new double[]{1, 1};
		this.setLayout(gridBagLayout);
		
		chckbxUseCriticalGenes = new JCheckBox("Use critical genes in clipboard");
		GridBagConstraints gbc_chckbxUseCriticalGenes = new GridBagConstraints();
		gbc_chckbxUseCriticalGenes.anchor = GridBagConstraints.WEST;
		gbc_chckbxUseCriticalGenes.insets = new Insets(0, 10, 5, 0);
		gbc_chckbxUseCriticalGenes.gridx = 0;
		gbc_chckbxUseCriticalGenes.gridy = 0;
		this.add(chckbxUseCriticalGenes, gbc_chckbxUseCriticalGenes);
		chckbxUseCriticalGenes.setActionCommand(CriticalGenesChoosePanel.USECRITICALGENES);
		chckbxUseCriticalGenes.addActionListener(this);
		
		comboBox = new JComboBox();
		GridBagConstraints gbc_comboBox = new GridBagConstraints();
		gbc_comboBox.fill = GridBagConstraints.HORIZONTAL;
		gbc_comboBox.gridx = 0;
		gbc_comboBox.gridy = 1;
		this.add(comboBox, gbc_comboBox);	
	}
	
	/**
	 * Removes the listed names but leaves the name map in place.
	 */
	public void clearItems(){
		comboBox.removeAllItems();
	}
	
	/**
	 * Also clears the map, so ticking the checkbox cannot enable the combo box until a project is
	 * loaded again.
	 */
	public void reset() {
		chckbxUseCriticalGenes.setSelected(false);
		comboBox.setEnabled(false);
		this.currentcriticalgenes=null;
		
	}
	
	/**
	 * With a map present, keeps the loaded names and returns to the first one; without a map,
	 * falls back to reset.
	 */
	public void setToInitialState(){
		if(this.currentcriticalgenes!=null){
			this.chckbxUseCriticalGenes.setSelected(false);
			this.comboBox.setSelectedIndex(0);
			this.comboBox.setEnabled(false);		
		}
		else
			this.reset();
	
	}
	
	/**
	 * Rebuilds the list from scratch on each call. Two elements with the same name both appear in
	 * the combo box, but the map keeps only the later one, so either entry returns that element.
	 */
	public void fillCriticalGenesPanelToProject(Project proj){
		this.clearItems();
		
		IElementList<IProjectElement> projectElementList = proj.getProjectElementListByClass(CriticalRegulatotyGenesBox.class);

		if (projectElementList != null) {
			List<IProjectElement> elementList = projectElementList.getElementList();
			// Sized to the element count; entries follow the order of the project list.
			currentcriticalgenes = new IndexedHashMap<String, IProjectElement>(elementList.size());
			for (IProjectElement element : elementList) {
				String elementId = element.getName(); 
				this.comboBox.addItem(elementId);
				currentcriticalgenes.put(elementId, element);
			}
		}
		else
			this.currentcriticalgenes=null;

		// The panel always starts unticked and disabled after loading, so a new project never
		// carries over a previous selection.
		this.chckbxUseCriticalGenes.setSelected(false);
		this.comboBox.setEnabled(false);		

		
	}
	
	public CriticalRegulatoryGenesResults getCriticalGeneResults(){
		if(this.chckbxUseCriticalGenes.isSelected() && this.currentcriticalgenes!=null ){
			String namecond= (String) this.comboBox.getSelectedItem();
			// The lookup uses the displayed name; the cast holds because the map is filled only
			// from the list fetched by the CriticalRegulatotyGenesBox class.
			CriticalRegulatotyGenesBox datacont=(CriticalRegulatotyGenesBox) this.currentcriticalgenes.get(namecond);
			return datacont.getCriticalGenes();
		}
		else
			return null;
		
	}

	/**
	 * Only the checkbox is toggled; the combo box state is left to actionPerformed.
	 */
	public void enableCheckBox(boolean state) {
		this.chckbxUseCriticalGenes.setEnabled(state);
		
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();
		
		if(cmd.equals(CriticalGenesChoosePanel.USECRITICALGENES)){
			// Ticking the box with no loaded map leaves the combo box disabled.
			if(this.chckbxUseCriticalGenes.isSelected() && this.currentcriticalgenes!=null ){
				this.comboBox.setEnabled(true);
			}
			else
				this.comboBox.setEnabled(false);
		}
		
	}

}
