package v.plantuml;

import javax.swing.SwingUtilities;

import app.log.ErrorLog;
import samples.loader.SampleLoader;

/**
 * Task for loading the sample groups.
 */
class SampleLoadTask implements Runnable {
	final SamplePickerDialog dialog;

	SampleLoadTask(SamplePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		try {
			dialog.groups = new SampleLoader().loadSamples();
			// With null or no groups nothing is queued, so PopulateButtonsTask can rely on at
			// least one group.
			if (dialog.groups != null && dialog.groups.length > 0) {
				// Dispatch it to the UI thread
				SwingUtilities.invokeLater(new PopulateButtonsTask(this));
			}
		} catch (Exception e) {
			ErrorLog.report(e);
		}
	}
}
