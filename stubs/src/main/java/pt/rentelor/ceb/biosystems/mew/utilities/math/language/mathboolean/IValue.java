/*
 * Stand-in for mew's value interface of Boolean expressions (not served by any registry).
 */
package pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean;

import java.io.Serializable;

public interface IValue extends Serializable {

	Object getValue();
}
