/*
 * Closes the sample picker with result 2, so ImportDialog.loadSample, which applies a sample only
 * on result 0, leaves the code untouched.
 */
package v.plantuml;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Click handler for the Cancel button.
 */
 class CancelListener implements ActionListener {
	final SamplePickerDialog dialog;

	CancelListener(SamplePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		dialog.setResult(2);
		dialog.close();
	}
}
