/*
 * Runs on the event thread after SampleLoadTask fills the picker's groups. It adds one toggle
 * button per group to the button group and panel, then selects the first button and shows the
 * first group.
 */
package v.plantuml;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JToggleButton;

import app.core.DiagramCatalog;
import samples.loader.SampleGroup;

/**
 * Task for populating the button list with groups.
 */
 class PopulateButtonsTask implements Runnable {
	final SampleLoadTask loader;

	PopulateButtonsTask(SampleLoadTask loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		List<JToggleButton> list = new ArrayList<>();
		for (SampleGroup group : loader.dialog.groups) {
			JToggleButton button = new JToggleButton(DiagramCatalog.getInstance().getIcon(group.getName()));
			list.add(button);
			button.addActionListener(new SampleButtonListener(this, group));
			loader.dialog.buttonGroup.add(button);
			loader.dialog.groupPanel.add(button);
		}
		// Select the first button
		list.get(0).setSelected(true);
		// Index 0 exists because SampleLoadTask queues this task only for a non-empty groups
		// array.
		loader.dialog.showGroup(loader.dialog.groups[0]);

		// Manually refresh the group panel
		loader.dialog.groupPanel.revalidate();
		loader.dialog.groupPanel.repaint();
	}
}
