/*
 * Gives sync values a shared helper that turns colour text into a Color and passes null through
 * unchanged.
 */
package app.sync;

import java.awt.Color;

/**
 * Base of the values a sync reads from the team server's items.
 */
public abstract class ValueBase {
    /** The colour of a "#rrggbb" text, or null for none. */
    public static Color parseColor(String text) {
        return text == null ? null : Color.decode(text);
    }
}
