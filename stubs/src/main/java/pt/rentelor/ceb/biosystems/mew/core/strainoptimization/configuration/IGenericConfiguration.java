/*
 * Stand-in for mew's generic configuration (not served by any registry).
 */
package pt.rentelor.ceb.biosystems.mew.core.strainoptimization.configuration;

import java.io.Serializable;

public interface IGenericConfiguration extends Serializable {

	Object getProperty(String key);
}
