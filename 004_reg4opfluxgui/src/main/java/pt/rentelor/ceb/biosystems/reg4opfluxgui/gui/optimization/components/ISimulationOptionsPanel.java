/*
 * Contract for a panel that builds an integrated simulation options container and checks its
 * parameters, returning a Boolean paired with a text message.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.optimization.components;

import org.javatuples.Pair;

import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.executioncc.components.IntegratedSimulationOptionsContainer;

public interface ISimulationOptionsPanel {
	
	public IntegratedSimulationOptionsContainer getSimulationOptions();

	public Pair<Boolean,String> validateSimulationParameters();
}
