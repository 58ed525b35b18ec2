/*
 * Stand-in for the host workbench's main object (not served by any registry): messages are shown
 * in a dialog that does not hold up the caller, or printed when there is no display.
 */
package es.uvigo.ei.aibench.workbench;

import java.awt.GraphicsEnvironment;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class Workbench {

	private static final Workbench INSTANCE = new Workbench();

	public static Workbench getInstance() {
		return INSTANCE;
	}

	/** The stand-in has no main window, so dialogs are centred on the screen. */
	public JFrame getMainFrame() {
		return null;
	}

	public void error(String message) {
		show(message, "Error", JOptionPane.ERROR_MESSAGE);
	}

	public void error(Throwable t) {
		error(t.toString());
	}

	public void warn(String message) {
		show(message, "Warning", JOptionPane.WARNING_MESSAGE);
	}

	private void show(String message, String title, int type) {
		if (GraphicsEnvironment.isHeadless())
			System.err.println(title + ": " + message);
		else
			SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(getMainFrame(), message, title, type));
	}
}
