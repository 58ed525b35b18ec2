/*
 * Stand-in for the host workbench's saved structure (not served by any registry): named fields
 * under UIDs. A contained field stores its value; a linked field stores only the UID of an object
 * saved elsewhere, resolved through SaveLoadManager when loading.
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
		uids.put(field, SaveLoadManager.getInstance().getLinkUID(value));
	}

	/** Null for a field never put, or a link to null. */
	public String getUID(String field) {
		return uids.get(field);
	}

	/** The values of the contained fields by UID. */
	public Map<String, Object> getContainedObjects() {
		return contained;
	}
}
