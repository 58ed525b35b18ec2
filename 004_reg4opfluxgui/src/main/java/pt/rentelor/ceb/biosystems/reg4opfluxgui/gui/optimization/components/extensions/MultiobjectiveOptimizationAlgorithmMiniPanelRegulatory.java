/*
 * Multiobjective algorithm chooser whose resetToDefault selects the entry at index 1 of the
 * inherited combo box, so that combo box needs at least two entries.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.optimization.components.extensions;

import org.optflux.optimization.gui.subcomponents.multiobjective.MultiobjectiveOptimizationAlgorithmMiniPanel;

/**
 * This component allows selection of a multiobjective optimization
 * algorithm
 */

public class MultiobjectiveOptimizationAlgorithmMiniPanelRegulatory extends MultiobjectiveOptimizationAlgorithmMiniPanel {

	private static final long serialVersionUID = 1L;

	public MultiobjectiveOptimizationAlgorithmMiniPanelRegulatory() {
		super();
		
	}
	
	
    
    public void resetToDefault() {
    	this.algorithmComboBox.setSelectedIndex(1);
    }
	
	

}
