/*
 * Handles the Select All button by checking every check box in the owning dialog, filtered-out
 * ones included.
 */
package app.ui.select;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectAllListener implements ActionListener {

    final SelectionDialog owner;

    SelectAllListener (SelectionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed (final ActionEvent ae) {
        owner.setAllChecked (true);
    }
}
