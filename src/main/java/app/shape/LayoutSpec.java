/*
 * Holds one int mode, which is 0 until it is set, with no range check.
 */
package app.shape;

/**
 * How a shape lays out its content: a mode, as the callers number it.
 */
public class LayoutSpec {

    private int mode;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
