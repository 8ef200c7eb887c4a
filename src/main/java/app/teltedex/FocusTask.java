/*
 * Runs later on the event thread and focuses the system-name area when the DFD level combo is
 * visible; otherwise it focuses the topic area.
 */
package app.teltedex;

class FocusTask implements Runnable {

    private final TelteDexDialog dialog;

    FocusTask(TelteDexDialog telteDexDialog) {
        dialog = telteDexDialog;
    }

    @Override
    public void run() {
        if (dialog.isLevelVisible()) {
            dialog.form.systemNameArea.requestFocus();
        } else {
            dialog.form.topicArea.requestFocus();
        }
    }
}
