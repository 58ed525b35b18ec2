/*
 * Stand-in for mew's generic configuration (not served by any registry): properties by key.
 */
package pt.rentelor.ceb.biosystems.mew.core.strainoptimization.configuration;

import java.util.HashMap;

public class GenericConfiguration extends HashMap<String, Object> implements IGenericConfiguration {

	private static final long serialVersionUID = 1L;

	public Object getProperty(String key) {
		return get(key);
	}

	public void setProperty(String key, Object value) {
		put(key, value);
	}
}
