/*
 * Draws the sheet as one open polyline. It traces the outline with the corner cut from (13,4) to
 * (10,1), then the fold's edges down to (10,4) and across to (13,4).
 */
package app.basicshape;

import java.awt.Color;
import java.awt.Graphics2D;

import app.ui.icon.PlainIcon;

/**
 * A document: a sheet with a folded corner.
 */
public class DocumentIcon extends PlainIcon {

    public DocumentIcon() {
        super(new Color(0x3c6e9f));
    }

    @Override
    protected void paintArt(Graphics2D g) {
        g.drawPolyline(new int[] {10, 3, 3, 13, 13, 10, 10, 13},
                new int[] {1, 1, 15, 15, 4, 1, 4, 4}, 8);
    }
}
