/*
 * Boolean value type that only passes its value on to BooleanValue and adds no behaviour of its
 * own.
 */
package pt.rentelor.ceb.biosystems.booleanutils.astoperations.nodes;

import pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean.BooleanValue;

public class BooleanValuemod extends BooleanValue{
	
	public BooleanValuemod(boolean valuein) {
		super(valuein);
	}

}
