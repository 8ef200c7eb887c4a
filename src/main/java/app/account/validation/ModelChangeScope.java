package app.account.validation;

/**
 * Marks a change of the model that is in progress. Rules that hold for changes made to the model
 * (such as unique diagram names) apply only while a scope is open. Scopes nest; each begin is
 * matched by an end.
 */
public final class ModelChangeScope {

    private static int depth;

    private ModelChangeScope() {
    }

    public static synchronized void begin() {
        depth++;
    }

    public static synchronized void end() {
        depth--;
    }

    /**
     * Whether a scope is open. The flags name the kinds of change the caller asks about; the
     * program opens one kind of scope, which counts for all of them.
     */
    public static synchronized boolean isActive(boolean... kinds) {
        return depth > 0;
    }
}
