/*
 * Closes the sample picker with result 0, the value ImportDialog.loadSample checks before reading
 * the selected sample into its code area.
 */
package v.plantuml;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Click handler for the OK button.
 */
 class OkListener implements ActionListener {
	final SamplePickerDialog dialog;

	OkListener(SamplePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		dialog.setResult(0);
		dialog.close();
	}
}
