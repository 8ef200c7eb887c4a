/*
 * A file chooser filter that accepts folders, so the user can browse, and files matched by
 * lower-cased extension. Its description is translated each time it is asked for.
 */
package v.plantuml;

import java.io.File;
import java.util.Locale;

import javax.swing.filechooser.FileFilter;

import app.i18n.Localizer;

/**
 * Shows folders and PlantUML files (.puml, .plantuml, .pu, .txt) in the file chooser.
 */
class PlantUmlFileFilter extends FileFilter {
	final BrowseFileListener listener;

	PlantUmlFileFilter(BrowseFileListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean accept(File f) {
		// Locale.ROOT keeps lower-casing the same in every locale, so "X.PUML" matches too.
		String name = f.getName().toLowerCase(Locale.ROOT);
		return f.isDirectory() || name.endsWith(".puml") || name.endsWith(".plantuml")
				|| name.endsWith(".pu") || name.endsWith(".txt");
	}

	@Override
	public String getDescription() {
		return Localizer.translate("PlantUML files (*.puml, *.plantuml, *.pu, *.txt)");
	}
}
