/*
 * Stand-in for the ornrocha file readers (not served by any registry).
 */
package pt.ornrocha.ioutils.readers;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

public class MTUReadUtils {

	/** The lines of a text file, leaving out empty and blank ones. */
	public static ArrayList<String> readFileLinesRemoveEmptyLines(String path) throws IOException {
		ArrayList<String> lines = new ArrayList<String>();
		for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8))
			if (!line.trim().isEmpty())
				lines.add(line);
		return lines;
	}
}
