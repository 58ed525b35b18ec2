/*
 * Stand-in for the integrated-simulation library's GEMINI metric names (not served by any
 * registry).
 */
package pt.rentelor.ceb.biosystems.reg4optfluxsimulation.integratednetwork.methods.gemini;

public enum GeminiMetricType {
	PRECISION, SENSITIVITY
}
