/*
 * Carries a file chooser's settings in final package-private fields that FileChooser reads
 * directly; any mode other than 1 acts as single-file.
 */
package v.filechooser;

import java.awt.Component;
import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * What a file chooser opens with: its parent, start folder, mode (0 opens one file, 1 several),
 * file filters and the filter selected first.
 */
public class FileChooserOptions {
	final Component parent;
	final File directory;
	final int mode;
	final FileFilter[] filters;
	/**
	 * An index into filters; FileChooser ignores it when it is past the end.
	 */
	final int selectedFilter;

	public FileChooserOptions(Component parent, File directory, int mode, FileFilter[] filters,
			int selectedFilter) {
		this.parent = parent;
		this.directory = directory;
		this.mode = mode;
		this.filters = filters;
		this.selectedFilter = selectedFilter;
	}
}
