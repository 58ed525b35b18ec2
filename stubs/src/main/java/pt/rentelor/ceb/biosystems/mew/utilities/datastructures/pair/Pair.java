/*
 * Stand-in for mew's Pair (not served by any registry): two values.
 */
package pt.rentelor.ceb.biosystems.mew.utilities.datastructures.pair;

import java.io.Serializable;

public class Pair<A, B> implements Serializable {

	private static final long serialVersionUID = 1L;

	private A value;
	private B pairValue;

	public Pair(A value, B pairValue) {
		this.value = value;
		this.pairValue = pairValue;
	}

	public A getValue() {
		return value;
	}

	public B getPairValue() {
		return pairValue;
	}
}
