/*
 * Stand-in for mew's evaluation environment (not served by any registry): maps ids to values; an
 * unknown id gives null.
 */
package pt.rentelor.ceb.biosystems.mew.utilities.grammar.syntaxtree;

import java.util.HashMap;
import java.util.Map;

public class Environment<S> implements IEnvironment<S> {

	private Map<String, S> values = new HashMap<String, S>();

	public void associate(String id, S value) {
		values.put(id, value);
	}

	public S find(String id) {
		return values.get(id);
	}
}
