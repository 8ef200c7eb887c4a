/*
 * Forwards each status string from the exporter callback to the Swing event thread, where a
 * StatusUpdateTask writes it into the dialog.
 */
package app.teltedex;

import javax.swing.SwingUtilities;

import app.ai.diagram.StatusCallback;

class StatusListener implements StatusCallback {

    final TelteDexDialog dialog;

    StatusListener(TelteDexDialog telteDexDialog) {
        dialog = telteDexDialog;
    }

    @Override
    public void onStatus(String status) {
        SwingUtilities.invokeLater(new StatusUpdateTask(this, status));
    }
}
