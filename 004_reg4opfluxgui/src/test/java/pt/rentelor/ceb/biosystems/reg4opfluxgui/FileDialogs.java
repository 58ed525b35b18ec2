package pt.rentelor.ceb.biosystems.reg4opfluxgui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

/** Answers the file dialogs that the tested panels open, as a user would. */
public class FileDialogs {

	/** Approves the next file dialog that opens with the given file. */
	public static void approveNextFileDialog(File file) {
		Thread helper = new Thread(() -> {
			for (int i = 0; i < 200; i++) {
				for (Window window : Window.getWindows()) {
					JFileChooser chooser = window.isShowing() ? findChooser(window) : null;
					if (chooser != null) {
						SwingUtilities.invokeLater(() -> {
							chooser.setSelectedFile(file);
							chooser.approveSelection();
						});
						return;
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		helper.start();
	}

	private static JFileChooser findChooser(Component component) {
		if (component instanceof JFileChooser)
			return (JFileChooser) component;
		if (component instanceof Container)
			for (Component child : ((Container) component).getComponents())
				if (findChooser(child) != null)
					return findChooser(child);
		return null;
	}
}
