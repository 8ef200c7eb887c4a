/*
 * Bound to Enter in the dialog's filter field, so pressing Enter there does nothing apart from
 * writing a debug log entry.
 */
package app.ui.select;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import app.log.ErrorLog;

class EnterKeyAction extends AbstractAction {

    final SelectionDialog dialog;

    EnterKeyAction (SelectionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed (final ActionEvent e) {
        ErrorLog.debug ("Just avoid ENTER close dialog. Do Nothing on Enter key");
    }
}
