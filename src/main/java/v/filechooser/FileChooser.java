/*
 * Runs a Swing open dialog from a FileChooserOptions. It sets the start folder and single or
 * multiple selection, adds the filters and preselects one, then returns what the user approved.
 */
package v.filechooser;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import java.io.File;

/**
 * Asks the user for files to open.
 */
public final class FileChooser {
	private FileChooser() {
	}

	/**
	 * @return the chosen files, or null when the user cancelled
	 */
	public static File[] show(FileChooserOptions options) {
		JFileChooser chooser = new JFileChooser(options.directory);
		chooser.setMultiSelectionEnabled(options.mode == 1);
		for (FileFilter filter : options.filters) {
			chooser.addChoosableFileFilter(filter);
		}
		// An index past the filters is skipped, keeping the chooser's default filter; a negative
		// index would throw.
		if (options.filters.length > options.selectedFilter) {
			chooser.setFileFilter(options.filters[options.selectedFilter]);
		}
		if (chooser.showOpenDialog(options.parent) != JFileChooser.APPROVE_OPTION) {
			return null;
		}
		// Always returns an array, one file long in single mode.
		return options.mode == 1 ? chooser.getSelectedFiles() : new File[] { chooser.getSelectedFile() };
	}
}
