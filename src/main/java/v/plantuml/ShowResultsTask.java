package v.plantuml;

/**
 * Closes the dialog after a successful import.
 */
class ShowResultsTask implements Runnable {
    final ImportDialog dialog;

    ShowResultsTask(ImportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Posted only when the import reported no error.
        dialog.close();
    }
}
