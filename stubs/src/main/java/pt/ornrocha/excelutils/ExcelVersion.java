/*
 * Stand-in for the ornrocha Excel file formats (not served by any registry).
 */
package pt.ornrocha.excelutils;

public enum ExcelVersion {
	XLSX
}
