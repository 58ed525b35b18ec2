/*
 * Stand-in for the host workbench's exception for a project folder that cannot be read (not served by any registry).
 */
package org.optflux.core.saveloadproject;

public class CorruptProjectFileException extends Exception {

	private static final long serialVersionUID = 1L;

	public CorruptProjectFileException(String message) {
		super(message);
	}
}
