/*
 * Stand-in for mew's FileUtils (not served by any registry): reads delimited tables and deletes
 * files or folders.
 */
package pt.rentelor.ceb.biosystems.mew.utilities.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class FileUtils {

	/**
	 * Each non-empty line is split on the delimiter (a regular expression) and stored whole under
	 * the value of its keyColumn, in file order.
	 */
	public static Map<String, String[]> readTableFileFormat(File file, String delimiter, int keyColumn) throws IOException {
		Map<String, String[]> table = new LinkedHashMap<String, String[]>();
		try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.trim().isEmpty())
					continue;
				String[] fields = line.split(delimiter, -1);
				table.put(fields[keyColumn], fields);
			}
		}
		return table;
	}

	/** Deletes a file, or a folder with everything in it. */
	public static void remove(String path) {
		delete(new File(path));
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				delete(child);
		file.delete();
	}
}
