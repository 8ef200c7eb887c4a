/*
 * Draws the outline of a block arrow on PlainIcon's grid.
 */
package app.workflow;

import java.awt.Color;
import java.awt.Graphics2D;

import app.ui.icon.PlainIcon;

/**
 * A process: a block arrow.
 */
public class ProcessIcon extends PlainIcon {

    public ProcessIcon() {
        super(new Color(0x9f6b3c));
    }

    @Override
    protected void paintArt(Graphics2D g) {
        // Seven points trace a shaft from x 1 to 10, then a head that points to 15,8.
        g.drawPolygon(new int[] {1, 10, 10, 15, 10, 10, 1}, new int[] {5, 5, 2, 8, 14, 11, 11}, 7);
    }
}
