/*
 * Stand-in for mew's data types of expression nodes (not served by any registry).
 */
package pt.rentelor.ceb.biosystems.mew.utilities.math.language.mathboolean;

public enum DataTypeEnum {
	BOOLEAN, DOUBLE
}
