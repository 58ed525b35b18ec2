/*
 * Stand-in for the host workbench's project element (not served by any registry).
 */
package org.optflux.core.datatypes.project.interfaces;

import org.optflux.core.datatypes.project.Project;

public interface IProjectElement {

	String getName();

	Project getOwnerProject();
}
