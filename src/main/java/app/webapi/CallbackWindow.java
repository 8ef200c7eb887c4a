/*
 * Lets callers show a child window, run two callbacks in order, and close it.
 */
package app.webapi;

/** The child window of an artifact: shown with callbacks, and closed. */
public interface CallbackWindow {

    /** Shows the window, then runs the open callback and then the follow-up callback. */
    void show(Runnable openCallback, Runnable followUpCallback);

    void close();
}
