/*
 * Defines a Swing FileFilter subclass for file choosers, supplying the accept and getDescription
 * methods that the abstract FileFilter class requires.
 */
package pt.rentelor.ceb.biosystems.reg4opfluxgui.gui.components.filters;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class PromSaveJFileChooserFilter extends FileFilter {


	public PromSaveJFileChooserFilter() {

	}


	@Override
	public boolean accept(File f) {
		return false;
	}

	@Override
	public String getDescription() {
		return null;
	}
}
