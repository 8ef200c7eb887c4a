/*
 * Holds a mutable static flag that stays false until some code sets it.
 */
package app.config;

/** Features switched on or off for the program. */
public final class Features {

    /** Whether web viewers can show a page as the process client. */
    public static boolean processClientSupport;

    private Features() {
    }
}
