/*
 * Base for the dialog's combo listeners: it holds the dialog controls and calls update for each
 * new selection.
 */
package app.teltedex;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Updates the form's inputs when a combo's selection changes.
 */
abstract class FormListener implements ItemListener {
	final DialogControls owner;

	FormListener(DialogControls dialogControls) {
		this.owner = dialogControls;
	}

	@Override
	public void itemStateChanged(ItemEvent event) {
		// A selection change fires DESELECTED for the old item and SELECTED for the new one;
		// reacting to only one gives a single update.
		if (event.getStateChange() == ItemEvent.SELECTED) {
			update();
		}
	}

	abstract void update();
}
