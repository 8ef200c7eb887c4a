package v.plantuml;

/**
 * Appends the provided error text to the log, one entry per line.
 */
class AppendLinesTask implements Runnable {
    final String text;

    final ImportLogListener listener;

    AppendLinesTask(ImportLogListener listener, String text) {
        this.listener = listener;
        this.text = text;
    }

    @Override
    public void run() {
        // Runs on the event dispatch thread; appendErrors splits the text into lines.
        listener.dialog.appendErrors(text);
    }
}
