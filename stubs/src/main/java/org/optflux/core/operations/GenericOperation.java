/*
 * Stand-in for the host workbench's helper that stores operation results in a project (not
 * served by any registry).
 */
package org.optflux.core.operations;

import org.optflux.core.datatypes.generic.IElementList;
import org.optflux.core.datatypes.project.InvalidElementListException;
import org.optflux.core.datatypes.project.Project;
import org.optflux.core.datatypes.project.interfaces.IProjectElement;
import org.optflux.core.datatypes.project.interfaces.ISimulationResult;

public class GenericOperation {

	/** Adds the element to the project's list for klass, created under listName if missing. */
	public static void addProjectResult(Project project, Class<?> klass, IProjectElement element, String listName) throws InvalidElementListException {
		if (!klass.isInstance(element))
			throw new InvalidElementListException(element.getClass().getName() + " cannot be listed as " + klass.getName());
		project.addElement(klass, element, listName);
	}

	public static void addSimulationResult(Project project, Class<?> klass, ISimulationResult result, String listName) throws InvalidElementListException {
		addProjectResult(project, klass, result, listName);
	}

	public static int getNumSimulationResult(Project project, Class<?> klass) {
		IElementList<ISimulationResult> list = project.getSimulationResultListByClass(klass);
		return list == null ? 0 : list.size();
	}
}
