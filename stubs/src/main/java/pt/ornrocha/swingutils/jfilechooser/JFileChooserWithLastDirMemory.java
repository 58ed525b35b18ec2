/*
 * Stand-in for the ornrocha file chooser that opens in the last folder used (not served by any
 * registry).
 */
package pt.ornrocha.swingutils.jfilechooser;

import java.io.File;

import javax.swing.JFileChooser;

public class JFileChooserWithLastDirMemory {

	private static File lastDir;

	/** A new chooser opened in the last folder recorded (the user's home before any). */
	public static JFileChooser getFileChooser() {
		return new JFileChooser(lastDir);
	}

	/** Records the folder of the file, or the folder itself. */
	public static void setLastDir(File file) {
		lastDir = file.isDirectory() ? file : file.getParentFile();
	}
}
