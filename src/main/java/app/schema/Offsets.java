/*
 * Holds the base list index of store entries, which is 0.
 */
package app.schema;

/**
 * Where the list indexes of the store's entries start.
 */
public final class Offsets {
    public static final int BASE = 0;

    private Offsets() {
    }
}
