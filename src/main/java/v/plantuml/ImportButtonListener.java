package v.plantuml;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Click handler for the import button, performing the import operation.
 */
 class ImportButtonListener implements ActionListener {
	final ImportDialog dialog;

	ImportButtonListener(ImportDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Returns at once; the import itself runs on a separate thread.
		dialog.startImport();
	}
}
