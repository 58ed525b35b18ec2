/*
 * Stand-in for the ornrocha file writers (not served by any registry).
 */
package pt.ornrocha.ioutils.writers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class MTUWriterUtils {

	/**
	 * Writes the text to the file, replacing it; a file name without an extension gets the given
	 * one (e.g. "conc" with "csv" is written as "conc.csv").
	 */
	public static void writeDataTofile(String path, String data, String extension) throws IOException {
		File file = new File(path);
		if (extension != null && !file.getName().contains("."))
			file = new File(path + "." + extension);
		Files.write(file.toPath(), data.getBytes(StandardCharsets.UTF_8));
	}
}
