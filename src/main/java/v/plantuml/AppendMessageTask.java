package v.plantuml;

/**
 * Appends the provided text to the log of the dialog as a regular message.
 */
class AppendMessageTask implements Runnable {
    final String text;

    final ImportLogListener listener;

    AppendMessageTask(ImportLogListener listener, String text) {
        this.listener = listener;
        this.text = text;
    }

    @Override
    public void run() {
        // Runs on the event dispatch thread, queued by ImportLogListener.info.
        listener.dialog.appendMessage(text);
    }
}
