/*
 * Passes PlainIcon a fixed colour and draws a circle with two lines inside it.
 */
package app.enterprise;

import java.awt.Color;
import java.awt.Graphics2D;

import app.ui.icon.PlainIcon;

/**
 * An architecture framework: a ring holding a T.
 */
public class TogafIcon extends PlainIcon {

    public TogafIcon() {
        super(new Color(0x2f7d5c));
    }

    @Override
    protected void paintArt(Graphics2D g) {
        g.drawOval(1, 1, 14, 14);
        // The bar runs from x 5 to 11, and the stem drops from its midpoint, 8, down to 12.
        g.drawLine(5, 5, 11, 5);
        g.drawLine(8, 5, 8, 12);
    }
}
