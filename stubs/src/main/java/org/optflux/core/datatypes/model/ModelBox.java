/*
 * Stand-in for the host workbench's model element (not served by any registry): a model held by
 * a project.
 */
package org.optflux.core.datatypes.model;

import org.optflux.core.datatypes.project.Project;
import org.optflux.core.datatypes.project.interfaces.IProjectElement;

public class ModelBox<T> implements IProjectElement {

	private final T model;
	private final Project project;

	public ModelBox(Project project, T model) {
		this.project = project;
		this.model = model;
		project.setModelBox(this);
	}

	public T getModel() {
		return model;
	}

	public String getName() {
		return "model";
	}

	public Project getOwnerProject() {
		return project;
	}
}
