package v.plantuml;

import samples.loader.Sample;

/**
 * Updater for showing the PlantUML code of the selected tile's sample.
 */
 class PreviewUpdater implements SampleListener {
 final SamplePickerDialog dialog;

	PreviewUpdater(SamplePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onSelect(Sample sample) {
		// Called on the event dispatch thread from a tile click.
		dialog.previewArea.setText(sample.getCode());

		// Scroll to the top
		dialog.previewArea.setCaretPosition(0);
		dialog.previewPane.getVerticalScrollBar().setValue(0);
	}
}
