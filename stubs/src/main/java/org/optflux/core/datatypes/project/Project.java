/*
 * Stand-in for the host workbench's project (not served by any registry): a model box and the
 * project's elements in one named list per element class.
 */
package org.optflux.core.datatypes.project;

import java.util.LinkedHashMap;
import java.util.Map;

import org.optflux.core.datatypes.generic.IElementList;
import org.optflux.core.datatypes.model.ModelBox;
import org.optflux.core.datatypes.project.interfaces.IProjectElement;
import org.optflux.core.datatypes.project.interfaces.ISimulationResult;

public class Project {

	private final String name;
	private ModelBox<?> modelBox;
	private final Map<Class<?>, IElementList<IProjectElement>> lists = new LinkedHashMap<Class<?>, IElementList<IProjectElement>>();

	public Project(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** The project's folder in the workspace: its name with characters unsafe in file names replaced. */
	public String getProjectFolderName() {
		return name.replaceAll("[^A-Za-z0-9_.-]", "_");
	}

	public ModelBox<?> getModelBox() {
		return modelBox;
	}

	public void setModelBox(ModelBox<?> modelBox) {
		this.modelBox = modelBox;
	}

	public Map<Class<?>, IElementList<IProjectElement>> getElementLists() {
		return lists;
	}

	/** Null when the project holds no element of that class. */
	public IElementList<IProjectElement> getProjectElementListByClass(Class<?> klass) {
		return lists.get(klass);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public IElementList<ISimulationResult> getSimulationResultListByClass(Class<?> klass) {
		return (IElementList) lists.get(klass);
	}

	public IElementList<IProjectElement> getOptimizationResultListByClass(Class<?> klass) {
		return lists.get(klass);
	}

	public void addElement(Class<?> klass, IProjectElement element, String listName) {
		IElementList<IProjectElement> list = lists.get(klass);
		if (list == null) {
			list = new IElementList<IProjectElement>(listName);
			lists.put(klass, list);
		}
		list.getElementList().add(element);
	}
}
