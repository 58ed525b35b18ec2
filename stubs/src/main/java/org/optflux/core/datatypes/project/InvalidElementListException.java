/*
 * Stand-in for the host workbench's exception for an element that does not fit a project list
 * (not served by any registry).
 */
package org.optflux.core.datatypes.project;

public class InvalidElementListException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidElementListException(String message) {
		super(message);
	}
}
