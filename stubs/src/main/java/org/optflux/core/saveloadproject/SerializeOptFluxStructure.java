/*
 * Stand-in for the host workbench's saved structure (not served by any registry): named fields
 * under UIDs, each stored with its value, so a load in a new run reads every field back. A linked
 * field (an object the host also keeps elsewhere) is written with the element like a contained one.
 */
package org.optflux.core.saveloadproject;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class SerializeOptFluxStructure implements Serializable {

	private static final long serialVersionUID = 1L;
	private final Map<String, String> uids = new LinkedHashMap<String, String>();
	private final Map<String, Object> contained = new LinkedHashMap<String, Object>();

	public static SerializeOptFluxStructure createEmptyStructure() {
		return new SerializeOptFluxStructure();
	}

	public void putContainedField(String field, Object value) {
		String uid = UUID.randomUUID().toString();
		uids.put(field, uid);
		contained.put(uid, value);
	}

	public void putLinkedField(String field, Object value) {
		putContainedField(field, value);
	}

	/** Null for a field never put. */
	public String getUID(String field) {
		return uids.get(field);
	}

	/** The values of the contained fields by UID. */
	public Map<String, Object> getContainedObjects() {
		return contained;
	}
}
