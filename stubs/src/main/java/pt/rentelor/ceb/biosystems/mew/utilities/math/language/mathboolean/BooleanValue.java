/*
 * Stand-in for mew's Boolean value (not served by any registry): holds a boolean, printed as
 * true or false.
 */
package pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean;

public class BooleanValue implements IValue {

	private static final long serialVersionUID = 1L;

	private boolean value;

	public BooleanValue(boolean value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

	public String toString() {
		return String.valueOf(value);
	}
}
