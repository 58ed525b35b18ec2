/*
 * Stand-in for the host workbench's exception for a missing builder for a saved element (not served by any registry).
 */
package org.optflux.core.saveloadproject;

public class SerializerNotRegistered extends Exception {

	private static final long serialVersionUID = 1L;

	public SerializerNotRegistered(String message) {
		super(message);
	}
}
