/*
 * Draws a small diagram icon with PlainIcon's colour and scaling.
 */
package app.ui.icon;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * A diagram: a sheet holding two boxes joined by a line.
 */
public class DiagramIcon extends PlainIcon {

    public DiagramIcon() {
        super(new Color(0x3c6e9f));
    }

    @Override
    protected void paintArt(Graphics2D g) {
        g.drawRect(1, 1, 14, 14);
        g.fillRect(3, 3, 5, 4);
        g.fillRect(8, 9, 5, 4);
        // Joins the bottom edge of the first box to the top edge of the second.
        g.drawLine(5, 7, 10, 9);
    }
}
