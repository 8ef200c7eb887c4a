/*
 * Extends AWT Insets with one setter per side, so one side can change while the other three keep
 * their values; all start at zero.
 */
package app.layout;

import java.awt.Insets;

/**
 * Insets that are set side by side.
 */
public class Margins extends Insets {

    public Margins() {
        super(0, 0, 0, 0);
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public void setRight(int right) {
        this.right = right;
    }
}
