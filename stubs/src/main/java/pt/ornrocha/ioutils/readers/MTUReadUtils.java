/*
 * Stand-in for the ornrocha file readers (not served by any registry).
 */
package pt.ornrocha.ioutils.readers;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class MTUReadUtils {

	/** The lines of a text file, leaving out empty and blank ones. */
	public static ArrayList<String> readFileLinesRemoveEmptyLines(String path) throws IOException {
		ArrayList<String> lines = new ArrayList<String>();
		try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
			String line;
			while ((line = reader.readLine()) != null)
				if (!line.trim().isEmpty())
					lines.add(line);
		}
		return lines;
	}
}
