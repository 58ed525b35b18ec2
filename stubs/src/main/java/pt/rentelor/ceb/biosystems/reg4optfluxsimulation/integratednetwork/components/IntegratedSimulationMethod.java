/*
 * Stand-in for the integrated-simulation library's method names (not served by any registry).
 */
package pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.components;

public enum IntegratedSimulationMethod {
	SRFBA, INTEGRATEDSIMULATION, ASYNCHINTEGRATEDSIMULATION, RFBA
}
