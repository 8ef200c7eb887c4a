/*
 * A flag, read and set through two methods, that marks an element's checks as held off.
 */
package app.model;

/**
 * A model element whose checks can be held off while it is changed.
 */
public interface SuspendableElement {

    boolean isSuspended();

    void setSuspended(boolean suspended);
}
