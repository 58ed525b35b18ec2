/*
 * Stand-in for the host workbench's simulation-result element (not served by any registry).
 */
package org.optflux.core.datatypes.project.interfaces;

public interface ISimulationResult extends IProjectElement {
}
