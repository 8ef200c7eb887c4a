/*
 * A relationship whose end checks can be switched off by marking it lenient.
 */
package app.model;

/**
 * A relationship that checks its ends as they are set, unless it is lenient.
 */
public interface NavigableConnector {

    boolean isLenient();

    void setLenient(boolean lenient);
}
