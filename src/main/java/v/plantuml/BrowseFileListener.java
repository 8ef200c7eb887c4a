/*
 * Lets the user pick a PlantUML file, remembers its folder as the last directory and writes its
 * absolute path into the dialog's file field, which ImportTask reads on the File Upload tab.
 */
package v.plantuml;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.filechooser.FileFilter;

import v.filechooser.FileChooser;
import v.filechooser.FileChooserOptions;
import v.prefs.Preferences;

/**
 * Click handler for choosing a PlantUML file and putting its path into the file field.
 */
class BrowseFileListener implements ActionListener {
	final ImportDialog dialog;

	BrowseFileListener(ImportDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		FileChooserOptions options = new FileChooserOptions(dialog,
				Preferences.getInstance().getLastDirectory(),
				0,
				new FileFilter[] { new PlantUmlFileFilter(this) },
				0);
		File[] files = FileChooser.show(options);
		// A null or empty result leaves both the preference and the field unchanged, and only the
		// first file is used.
		if (files != null && files.length > 0) {
			Preferences.getInstance().setLastDirectory(files[0].getParentFile());
			dialog.fileField.setText(files[0].getAbsolutePath());
		}
	}
}
