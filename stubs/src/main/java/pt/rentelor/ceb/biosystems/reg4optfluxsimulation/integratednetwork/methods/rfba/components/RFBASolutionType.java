/*
 * Stand-in for the integrated-simulation library's rFBA solution status (not served by any
 * registry).
 */
package pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.rfba.components;

public enum RFBASolutionType {
	FEASIBLESOLUTION, NOFEASIBLESOLUTION
}
