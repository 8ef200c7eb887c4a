/*
 * A mutable holder of one AWT fill colour, left null until it is set.
 */
package app.diagram;

import java.awt.Color;

/**
 * How a shape is filled: its colour, or null for the default.
 */
public class ShapeStyle {

    private Color color;

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }
}
