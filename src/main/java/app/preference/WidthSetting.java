/*
 * Adds an int column width to a keyed setting; the width is 0 until it is set.
 */
package app.preference;

/**
 * A stored width (of a table column), under its key in the settings.
 */
public class WidthSetting extends Setting {

    private int width;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
