/*
 * Builds the regulatory variant of the yield-with-minimum-biomass objective function. It reads the
 * inherited panel's biomass, product and biomass-level widgets and adds any extra parameters
 * supplied by the caller.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.optimization.components.objectivefunc;

import exceptionmanager.handler.AIBenchExceptionManager;

import java.util.HashMap;
import java.util.Map;

import org.optflux.optimization.gui.subcomponents.objectivefunctionspanels.YieldMinimumBiomassPanel;

import pt.rentelor.ceb.biosystems.mew.core.strainoptimization.objectivefunctions.IObjectiveFunction;
import pt.rentelor.ceb.biosystems.mew.core.strainoptimization.objectivefunctions.InvalidObjectiveFunctionConfiguration;
import pt.rentelor.ceb.biosystems.reg4optfluxoptimization.components.objectivefunctions.YieldMinimumBiomassObjectiveFunctionRegulatory;

public class YieldMinimumBiomassRegulatoryPanel extends YieldMinimumBiomassPanel{

	private static final long serialVersionUID = 1L;

	@Override
	public IObjectiveFunction getObjectiveFunctionInstance() {
		
		if (this.isValid) {			

			Map<String, Object> configuration = new HashMap<String, Object>();
			configuration.put("Biomass", this.biomassComboBox.getSelectedItem());
			configuration.put("Product", this.desiredFluxComboBox.getSelectedItem());

			Integer perc = (Integer) this.biomassLevelSpinner.getValue();
			// The spinner holds a whole percentage, stored as a fraction: 30 becomes 0.3.
			configuration.put("MinBiomassPercentage", perc / 100.0 );

			// Extra parameters go in last, so one with the key Biomass, Product or
			// MinBiomassPercentage replaces the panel's value.
			if(this.extraParams!=null)
				configuration.putAll(this.extraParams);

			try {

				return new YieldMinimumBiomassObjectiveFunctionRegulatory(configuration);

			} catch (InvalidObjectiveFunctionConfiguration e) {
				
				AIBenchExceptionManager.getInstance().getReporter().reportBug(e);
				e.printStackTrace();
			}

		}
		// Returns null when the panel is not valid or the configuration is rejected, so callers
		// must handle null.
		return null;

	}

	public String getDesiredProduct() {
		return (String) this.desiredFluxComboBox.getSelectedItem();
	}
	
	
	public void setExtraParams(Map<String, Object> extraParams){
		// The first map is kept as given, not copied. Later calls put their entries into that same
		// map, replacing matching keys.
		if(this.extraParams!=null)
			this.extraParams.putAll(extraParams);
		else
			this.extraParams = extraParams;
	}
}
