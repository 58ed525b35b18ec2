/*
 * Project element for a PromDataContainer; getData returns the same object as getResults.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.components;

import org.optflux.core.datatypes.project.Project;

import pt.rentelor.ceb.biosystems.reg4opfluxgui.datatypes.AbstractDataBox;

public class PromDataBox extends AbstractDataBox<PromDataContainer> {

	public PromDataBox(String name, Project project, PromDataContainer data) {
		super(name, project, data);
	}

	public PromDataContainer getData() {
		return getResults();
	}
}
