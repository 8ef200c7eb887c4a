/*
 * Holds the shared gap between components as a constant of 5 pixels.
 */
package app.metrics;

/**
 * The program's spacing between components, in pixels.
 */
public final class Spacing {

    public static final int GAP = 5;

    private Spacing() {
    }
}
