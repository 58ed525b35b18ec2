/*
 * Stand-in for mew's NonExistentIdException (not served by any registry): an id the model lacks.
 */
package pt.rentelor.ceb.biosystems.mew.core.model.exceptions;

public class NonExistentIdException extends Exception {

	private static final long serialVersionUID = 1L;

	public NonExistentIdException(String id) {
		super("The model has no element with id " + id);
	}
}
