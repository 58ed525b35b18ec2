/*
 * Holds a name, an owning project and one data object, all fixed at construction. toString returns
 * the name, so any list or tree that shows the element shows that name. Subclasses add typed
 * getters over getResults.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes;

import org.optflux.core.datatypes.project.Project;
import org.optflux.core.datatypes.project.interfaces.IProjectElement;

/**
 * A project element holding one result or data object under a name.
 */
public abstract class AbstractDataBox<T> implements IProjectElement {

	private final String name;
	private final Project project;
	private final T data;

	public AbstractDataBox(String name, Project project, T data) {
		this.name = name;
		this.project = project;
		this.data = data;
	}

	public String getName() {
		return name;
	}

	public Project getOwnerProject() {
		return project;
	}

	public T getResults() {
		return data;
	}

	@Override
	public String toString() {
		return name;
	}
}
