/*
 * Resets a session before it is reused, since ModelSession.open throws when the session is already
 * open.
 */
package app.schema;

/**
 * Readies model sessions for use.
 */
public final class SessionUtil {

    private SessionUtil() {
    }

    /** Closes the session when an earlier reader left it open, so that opening reads anew. */
    public static void prepare(ModelSession session) {
        if (session.isOpen()) {
            session.close();
        }
    }
}
