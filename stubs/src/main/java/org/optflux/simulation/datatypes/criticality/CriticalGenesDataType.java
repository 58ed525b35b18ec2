/*
 * Stand-in for the host workbench's project element type for critical genes (not served by any registry);
 * the plug-in only names the class when registering its builder.
 */
package org.optflux.simulation.datatypes.criticality;

public class CriticalGenesDataType {
}
