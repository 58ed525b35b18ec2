/*
 * Stand-in for the integrated-simulation library's variables-state container (not served by any
 * registry): the genes to knock out and the initial Boolean state of genes and variables.
 */
package pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import pt.rentelor.ceb.biosystems.reg4optfluxcore.integratedmodel.components.IntegratedNetworkInitialStateContainer;

public class VariablesStateContainer implements Serializable {

	private static final long serialVersionUID = 1L;

	private ArrayList<String> knockoutgenes;
	private IntegratedNetworkInitialStateContainer initialStates = new IntegratedNetworkInitialStateContainer();

	/** knockoutgenes may be null (no knockouts); variables missing from initialStates start ON. */
	public VariablesStateContainer(ArrayList<String> knockoutgenes, Map<String, Boolean> initialStates) {
		this.knockoutgenes = knockoutgenes;
		this.initialStates.putAll(initialStates);
	}

	public ArrayList<String> getKnockoutgenes() {
		return knockoutgenes;
	}

	public IntegratedNetworkInitialStateContainer getInitialStateOfAllVariables() {
		return initialStates;
	}

	/** The ids whose initial state is OFF, or null when there are none. */
	public ArrayList<String> getInitialGenesOFF() {
		ArrayList<String> off = new ArrayList<String>();
		for (Map.Entry<String, Boolean> e : initialStates.entrySet())
			if (!e.getValue())
				off.add(e.getKey());
		return off.isEmpty() ? null : off;
	}
}
