/*
 * Stand-in for mew's steady-state model interface (not served by any registry).
 */
package pt.rentelor.ceb.biosystems.mew.core.model.steadystatemodel;

import java.io.Serializable;
import java.util.Map;

import pt.rentelor.ceb.biosystems.mew.core.model.components.Reaction;

public interface ISteadyStateModel extends Serializable {

	String getId();

	/** The reactions keyed by id, in the order they were added. */
	Map<String, Reaction> getReactions();
}
