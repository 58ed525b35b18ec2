/*
 * Stand-in for the host workbench's builder that saves one kind of project element to a file in
 * the workspace and builds it back (not served by any registry). The save and load members are
 * the ones each builder gives for its own element type.
 */
package org.optflux.core.saveloadproject.abstractions;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.optflux.core.datatypes.project.Project;
import org.optflux.core.saveloadproject.SaveLoadManager;
import org.optflux.core.saveloadproject.SerializeOptFluxStructure;

public abstract class AbstractBuilder<T> {

	private ISerializer<SerializeOptFluxStructure> serializer;

	/** Null keeps the workbench's serializer. */
	public void setSerializer(ISerializer<SerializeOptFluxStructure> serializer) {
		this.serializer = serializer;
	}

	public ISerializer<SerializeOptFluxStructure> getSerializer() {
		return serializer != null ? serializer : SaveLoadManager.getInstance().getSerializer();
	}

	public String getWorkspace() {
		return SaveLoadManager.getInstance().getWorkspace();
	}

	/** A name usable in a file name: characters other than letters, digits, '_' and '-' become '_'. */
	public String convertName(String name) {
		return name.replaceAll("[^A-Za-z0-9_-]", "_");
	}

	public SerializeOptFluxStructure loadStructure(String path) throws IOException, ClassNotFoundException {
		return getSerializer().deserialize(new File(path));
	}

	public String getPrefix() {
		return getClass().getSimpleName();
	}

	public String getListName() {
		return getClass().getSimpleName();
	}

	public void buildAndSerialize(T obj) throws Exception {
		throw new UnsupportedOperationException(getClass().getSimpleName() + " saves no elements in this stand-in");
	}

	public T deserializeAndBuild(File file, Map<String, Object> referencedObjects) throws Exception {
		throw new UnsupportedOperationException(getClass().getSimpleName() + " loads no elements in this stand-in");
	}

	public void remove(T obj) {
		throw new UnsupportedOperationException(getClass().getSimpleName() + " removes no elements in this stand-in");
	}

	public void putInProject(Project project, File file, Map<String, Object> dependentObjects) {
		throw new UnsupportedOperationException(getClass().getSimpleName() + " loads no elements in this stand-in");
	}
}
