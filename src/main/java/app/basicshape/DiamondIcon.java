/*
 * Outlines a diamond with corners at (8,1), (15,8), (8,15) and (1,8), in the colour handed to
 * PlainIcon.
 */
package app.basicshape;

import java.awt.Color;
import java.awt.Graphics2D;

import app.ui.icon.PlainIcon;

/**
 * A diamond.
 */
public class DiamondIcon extends PlainIcon {

    public DiamondIcon() {
        super(new Color(0x3c6e9f));
    }

    @Override
    protected void paintArt(Graphics2D g) {
        g.drawPolygon(new int[] {8, 15, 8, 1}, new int[] {1, 8, 15, 8}, 4);
    }
}
