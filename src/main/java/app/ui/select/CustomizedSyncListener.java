/*
 * Keeps the radio group in step with manual edits: whenever a check box in the list is checked or
 * unchecked, the dialog's Customized option becomes selected.
 */
package app.ui.select;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CustomizedSyncListener implements ItemListener {

    final SelectionDialog owner;

    CustomizedSyncListener (SelectionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged (final ItemEvent ie) {
        if (ie.getStateChange() == ItemEvent.SELECTED ||
            ie.getStateChange() == ItemEvent.DESELECTED) {

            // The field stays null until createSelectionPanel has run.
            if (owner.customizedButton != null) {
                owner.customizedButton.setSelected (true);
            }
        }
    }
}
