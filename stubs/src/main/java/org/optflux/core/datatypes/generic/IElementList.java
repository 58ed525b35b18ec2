/*
 * Stand-in for the host workbench's named list of project elements of one class (not served by
 * any registry).
 */
package org.optflux.core.datatypes.generic;

import java.util.ArrayList;
import java.util.List;

public class IElementList<T> {

	private final String name;
	private final List<T> elements = new ArrayList<T>();

	public IElementList(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<T> getElementList() {
		return elements;
	}

	public T getElement(int index) {
		return elements.get(index);
	}

	public int size() {
		return elements.size();
	}
}
