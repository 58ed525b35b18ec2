/*
 * Stand-in for the regulatory-optimization library's product yield with minimum biomass objective
 * function (not served by any registry): built from a configuration holding "Biomass", "Product"
 * and "MinBiomassPercentage".
 */
package pt.rentelor.ceb.biosystems.reg4optfluxoptimization.components.objectivefunctions;

import java.util.HashMap;
import java.util.Map;

import pt.rentelor.ceb.biosystems.mew.core.strainoptimization.objectivefunctions.IObjectiveFunction;
import pt.rentelor.ceb.biosystems.mew.core.strainoptimization.objectivefunctions.InvalidObjectiveFunctionConfiguration;

public class YieldMinimumBiomassObjectiveFunctionRegulatory implements IObjectiveFunction {

	private static final long serialVersionUID = 1L;

	private HashMap<String, Object> configuration;

	public YieldMinimumBiomassObjectiveFunctionRegulatory(Map<String, Object> configuration) throws InvalidObjectiveFunctionConfiguration {
		for (String key : new String[] { "Biomass", "Product", "MinBiomassPercentage" })
			if (configuration.get(key) == null)
				throw new InvalidObjectiveFunctionConfiguration("Missing " + key);
		this.configuration = new HashMap<String, Object>(configuration);
	}

	public String getID() {
		return "YIELD";
	}

	public String toString() {
		return configuration.get("Product") + " yield with minimum biomass " + configuration.get("Biomass") + " at " + configuration.get("MinBiomassPercentage");
	}
}
