/*
 * Stand-in for the host workbench's exception for a saved model of a type it cannot load (not served by any registry).
 */
package org.optflux.core.saveloadproject.serializers;

public class UnsuportedModelTypeException extends Exception {

	private static final long serialVersionUID = 1L;

	public UnsuportedModelTypeException(String message) {
		super(message);
	}
}
