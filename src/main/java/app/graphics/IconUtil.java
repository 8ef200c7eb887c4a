/*
 * Resizes an icon by wrapping it in a ScaledIcon with the requested width and height.
 */
package app.graphics;

import javax.swing.Icon;

import v.widgets.ScaledIcon;

/**
 * Helpers for icons.
 */
public final class IconUtil {

    private IconUtil() {
    }

    /** The icon scaled down to fit the given size. */
    public static Icon resize(Icon icon, int width, int height) {
        return new ScaledIcon(icon, width, height);
    }
}
