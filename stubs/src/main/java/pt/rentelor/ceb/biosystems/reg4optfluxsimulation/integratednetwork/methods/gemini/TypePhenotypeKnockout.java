/*
 * Stand-in for the integrated-simulation library's GEMINI knockout phenotype kinds (not served by
 * any registry).
 */
package pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.gemini;

public enum TypePhenotypeKnockout {
	LETHAL, SUBOPTIMAL
}
