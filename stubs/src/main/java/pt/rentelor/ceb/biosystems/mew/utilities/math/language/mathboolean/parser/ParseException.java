/*
 * Stand-in for mew's Boolean-expression parse error (not served by any registry).
 */
package pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.parser;

public class ParseException extends Exception {

	private static final long serialVersionUID = 1L;

	public ParseException(String message) {
		super(message);
	}
}
