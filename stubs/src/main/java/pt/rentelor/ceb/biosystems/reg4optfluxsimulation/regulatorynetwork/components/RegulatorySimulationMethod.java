/*
 * Stand-in for the integrated-simulation library's regulatory simulation methods (not served by
 * any registry).
 */
package pt.rentelor.ceb.biosystems.reg4optfluxsimulation.regulatorynetwork.components;

public enum RegulatorySimulationMethod {
	SYNCHRONOUSBOOLEANSIMULATION, BDDASYNCHRONOUSWITHCOUPLEDMETABOLICSIMULATION
}
