/*
 * Stand-in for mew's evaluation environment interface (not served by any registry): values by id.
 */
package pt.rentelor.ceb.biosystems.mew.utilities.grammar.syntaxtree;

public interface IEnvironment<S> {

	void associate(String id, S value);

	S find(String id);
}
