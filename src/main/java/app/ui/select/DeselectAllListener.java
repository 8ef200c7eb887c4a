/*
 * Handles the Deselect All button by unchecking every check box in the owning dialog, including
 * boxes the filter currently hides.
 */
package app.ui.select;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeselectAllListener implements ActionListener {

    final SelectionDialog owner;

    DeselectAllListener (SelectionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed (final ActionEvent ae) {
        owner.setAllChecked (false);
    }

}
