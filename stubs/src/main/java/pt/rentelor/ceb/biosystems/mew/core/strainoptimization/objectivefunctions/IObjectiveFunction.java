/*
 * Stand-in for mew's strain-optimization objective function (not served by any registry).
 */
package pt.rentelor.ceb.biosystems.mew.core.strainoptimization.objectivefunctions;

import java.io.Serializable;

public interface IObjectiveFunction extends Serializable {

	String getID();
}
