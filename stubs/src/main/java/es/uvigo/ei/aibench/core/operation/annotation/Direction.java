/*
 * Stand-in for the host workbench's port direction (not served by any registry).
 */
package es.uvigo.ei.aibench.core.operation.annotation;

public enum Direction {
	INPUT, OUTPUT
}
