package v.plantuml;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import samples.loader.SampleGroup;

/**
 * Click handler for activating the selected sample group and showing its
 * content.
 */
 class SampleButtonListener implements ActionListener {
	final SampleGroup group;
	final PopulateButtonsTask task;

	SampleButtonListener(PopulateButtonsTask task, SampleGroup group) {
		this.task = task;
		this.group = group;
	}

	/**
	 * Clicking the already active toggle rebuilds the grid and clears the selection.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// Show samples for this group
		task.loader.dialog.showGroup(group);
	}
}
