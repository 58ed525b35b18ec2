/*
 * Optimization setup panel whose resetToDefault restores fixed values: at most 6 knockouts, 5000
 * solution evaluations written as text into the field, and the variable size genome option
 * unticked.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.optimization.components.extensions;

import org.optflux.optimization.gui.subcomponents.OptimizationSetupMiniPanel;

public class OptimizationSetupMiniPanelRegulatory extends OptimizationSetupMiniPanel {


	private static final long serialVersionUID = 1L;

	public OptimizationSetupMiniPanelRegulatory() {
		super();
	}
	
	
    public void resetToDefault() {
    	this.maximumNumberOfKnockoutsSpinner.setValue(6);
    	this.maxNumberOfSolutionsEvaluationsTextField.setText("5000");
    	this.variableSizeGenomeCheckBox.setSelected(false);
    }
	
}
