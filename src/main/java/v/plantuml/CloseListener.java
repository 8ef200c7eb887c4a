/*
 * Sets the import dialog's result to 0 and then closes it, in the same order the sample picker's
 * buttons use.
 */
package v.plantuml;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Click handler for the close button.
 */
class CloseListener implements ActionListener {
    final ImportDialog dialog;

    CloseListener(ImportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.setResult(0);
        dialog.close();
    }
}
