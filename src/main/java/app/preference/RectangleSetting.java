/*
 * Returns the same Rectangle object setBounds was given, not a copy; it is null until set.
 */
package app.preference;

import java.awt.Rectangle;

/**
 * Stored bounds (of a dialog window), under its key in the settings.
 */
public class RectangleSetting extends Setting {

    private Rectangle bounds;

    public Rectangle getBounds() {
        return bounds;
    }

    public void setBounds(Rectangle bounds) {
        this.bounds = bounds;
    }
}
