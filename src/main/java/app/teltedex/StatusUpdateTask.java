/*
 * Event-thread task that writes one status message into the owning dialog's status area in the
 * default text color.
 */
package app.teltedex;

class StatusUpdateTask implements Runnable {

    private final StatusListener listener;
    private final String message;

    StatusUpdateTask(StatusListener statusListener, String message) {
        listener = statusListener;
        this.message = message;
    }

    @Override
    public void run() {
        listener.dialog.showStatus(message);
    }
}
