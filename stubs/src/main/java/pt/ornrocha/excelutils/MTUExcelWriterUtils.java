/*
 * Stand-in for the ornrocha Excel writer (not served by any registry): writes rows to a new
 * workbook through Apache POI.
 */
package pt.ornrocha.excelutils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class MTUExcelWriterUtils {

	/**
	 * Writes each row to one sheet of a new XLSX file, replacing any file at the path; numbers go in
	 * numeric cells, other values as their text, null leaves the cell empty.
	 */
	public static void WriteDataToNewExcelFile(String path, ExcelVersion version, ArrayList<ArrayList<Object>> rows, String sheetName) throws IOException {
		try (Workbook workbook = new XSSFWorkbook();
				FileOutputStream out = new FileOutputStream(path)) {
			Sheet sheet = workbook.createSheet(sheetName);
			for (int r = 0; r < rows.size(); r++) {
				Row row = sheet.createRow(r);
				for (int c = 0; c < rows.get(r).size(); c++) {
					Object value = rows.get(r).get(c);
					Cell cell = row.createCell(c);
					if (value instanceof Number)
						cell.setCellValue(((Number) value).doubleValue());
					else if (value != null)
						cell.setCellValue(value.toString());
				}
			}
			workbook.write(out);
		}
	}
}
