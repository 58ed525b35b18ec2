/*
 * Stand-in for the host workbench's exception for a problem formulation with no solver (not served by any registry).
 */
package org.optflux.core.utils;

public class InvalidFormulationException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidFormulationException(String message) {
		super(message);
	}
}
