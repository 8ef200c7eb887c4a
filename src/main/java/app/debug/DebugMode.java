/*
 * Reads the JVM system property app.debug through Boolean.getBoolean, so debug mode is on only
 * when that property equals "true", ignoring case.
 */
package app.debug;

/**
 * Whether the program runs in debug mode: the setting app.debug is true.
 */
public final class DebugMode {

    private DebugMode() {
    }

    public static boolean isEnabled() {
        return Boolean.getBoolean("app.debug");
    }
}
