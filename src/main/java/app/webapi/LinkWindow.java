/*
 * Extends the callback window with connecting two model elements and with a close that respects
 * windows the user cannot close.
 */
package app.webapi;

import app.account.validation.ModelElement;

/** A child window in which two elements of the artifact's diagram can be connected. */
public interface LinkWindow extends CallbackWindow {

    void connectElements(ModelElement source, ModelElement target);

    /** Closes the window unless it is one the user may not close. */
    void closeIfClosable();
}
