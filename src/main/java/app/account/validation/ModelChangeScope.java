/*
 * Counts, for each thread, how deep the nested model changes go. enter and begin raise the count,
 * exit and end lower it, and isActive reports whether the count is above zero.
 */
package app.account.validation;

/**
 * Marks a change of the model as under way on the current thread: a change opens the scope
 * before it sets a value and closes it after, in a finally block. Scopes nest.
 */
public final class ModelChangeScope {

    /**
     * Each thread has its own counter, starting at 0, so a change on one thread is invisible on
     * another.
     */
    private static final ThreadLocal<Integer> DEPTH = ThreadLocal.withInitial(() -> 0);

    private ModelChangeScope() {
    }

    public static void enter() {
        DEPTH.set(DEPTH.get() + 1);
    }

    public static void exit() {
        // Has no lower bound: an exit without an enter takes the count to -1, and isActive stays
        // false until enough enters bring it back above zero.
        DEPTH.set(DEPTH.get() - 1);
    }

    public static void begin() {
        enter();
    }

    public static void end() {
        exit();
    }

    /**
     * Whether a change is under way on this thread; the flags are accepted for the callers'
     * form.
     */
    public static boolean isActive(boolean a, boolean b, boolean c, boolean d) {
        // For example, enter, enter, exit leaves 1, so this is true; the four flags are ignored.
        return DEPTH.get() > 0;
    }
}
