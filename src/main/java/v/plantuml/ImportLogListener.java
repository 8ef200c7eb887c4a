package v.plantuml;

import javax.swing.SwingUtilities;

import app.importer.ImportReporter;

/**
 * Listens to log messages from the importer and updates
 * the log list in the dialog.
 */
class ImportLogListener implements ImportReporter {
    final ImportDialog dialog;

    ImportLogListener(ImportDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Appends an info message to the log.
     *
     * @param message the information message
     */
    @Override
    public void info(String message) {
        // Called from the import thread; the message is queued so the log model is updated on the
        // event dispatch thread.
        SwingUtilities.invokeLater(new AppendMessageTask(this, message));
    }

    /**
     * Error message handler.
     *
     * @param error the error message
     */
    @Override
    public void error(String error) {
        // The flag is set at once, before queuing the lines, so importSources can see it.
        dialog.hasErrors = true;
        SwingUtilities.invokeLater(new AppendLinesTask(this, error));
    }
}
