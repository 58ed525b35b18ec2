/*
 * Supplies a two-stage information panel to the abstract integrated simulation panel and forwards
 * simulation results or settings to it for display.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.views.components.panels;

import javax.swing.JPanel;

import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.executioncc.components.IntegratedSimulationOptionsContainer;
import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.doublelayer.OptfluxIntegratedSimulationResult;

public class TwoStageSimulationInformationPanel extends AbstractIntegratedSimulationInformationPanel{

	private static final long serialVersionUID = 1L;
	
	private TwoStageSpecificInformationPanel infopanel;

	@Override
	protected JPanel getSpecificInformationPanel() {
		infopanel = new TwoStageSpecificInformationPanel();
		return infopanel;
	}

	/**
	 * infopanel is set only inside getSpecificInformationPanel, so that method must run before
	 * either load method; each call to it replaces the kept instance.
	 */
	public void loadMethodsInformation(OptfluxIntegratedSimulationResult simulationresult){
		this.infopanel.loadInformation(simulationresult);
	}
	
	public void loadMethodsInformation(IntegratedSimulationOptionsContainer simulationsettings){
		this.infopanel.loadInformation(simulationsettings);
	}
}
