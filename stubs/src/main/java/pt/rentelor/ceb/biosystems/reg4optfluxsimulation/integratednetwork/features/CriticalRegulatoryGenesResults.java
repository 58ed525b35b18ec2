/*
 * Stand-in for the integrated-simulation library's critical regulatory genes result (not served by
 * any registry): the gene list, the model and the settings it was found with.
 */
package pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.features;

import java.io.Serializable;
import java.util.ArrayList;

import pt.rentelor.ceb.biosystems.mew.core.model.components.EnvironmentalConditions;
import pt.rentelor.ceb.biosystems.reg4optfluxcore.integratedmodel.model.IIntegratedStedystateModel;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.executioncc.components.IntegratedSimulationOptionsContainer;

public class CriticalRegulatoryGenesResults implements Serializable {

	private static final long serialVersionUID = 1L;

	private ArrayList<String> criticalRegulatoryGeneList;
	private IIntegratedStedystateModel model;
	private IntegratedSimulationOptionsContainer simulationSettings;
	private EnvironmentalConditions envConditions;

	public CriticalRegulatoryGenesResults(ArrayList<String> criticalRegulatoryGeneList, IIntegratedStedystateModel model,
			IntegratedSimulationOptionsContainer simulationSettings) {
		this.criticalRegulatoryGeneList = criticalRegulatoryGeneList;
		this.model = model;
		this.simulationSettings = simulationSettings;
	}

	public ArrayList<String> getCriticalRegulatoryGeneList() {
		return criticalRegulatoryGeneList;
	}

	public IIntegratedStedystateModel getModel() {
		return model;
	}

	public IntegratedSimulationOptionsContainer getSimulationSettings() {
		return simulationSettings;
	}

	public EnvironmentalConditions getEnvConditions() {
		return envConditions;
	}

	public void setEnvConditions(EnvironmentalConditions envConditions) {
		this.envConditions = envConditions;
	}
}
