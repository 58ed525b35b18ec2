/*
 * Stand-in for the integrated-simulation library's options container (not served by any
 * registry): the integrated method and the solver name of a simulation.
 */
package pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.executioncc.components;

import java.io.Serializable;

import pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components.IntegratedSimulationMethod;

public class IntegratedSimulationOptionsContainer implements Serializable {

	private static final long serialVersionUID = 1L;

	private IntegratedSimulationMethod simulationMethod;
	private String solver;

	public IntegratedSimulationMethod getSimulationMethod() {
		return simulationMethod;
	}

	public void setSimulationMethod(IntegratedSimulationMethod simulationMethod) {
		this.simulationMethod = simulationMethod;
	}

	public String getSolver() {
		return solver;
	}

	public void setSolver(String solver) {
		this.solver = solver;
	}
}
