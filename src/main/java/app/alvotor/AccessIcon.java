/*
 * Paints an access relationship icon on the PlainIcon canvas: a dashed horizontal line at row 8,
 * plus chevrons at the left and right ends as the two flags ask. The public constructor sets
 * neither flag, and subclasses choose them.
 */
package app.alvotor;

import java.awt.Color;
import java.awt.Graphics2D;

import app.ui.icon.PlainIcon;

/**
 * An access relationship: a dotted line, with an arrowhead at the end that is read from or
 * written to.
 */
public class AccessIcon extends PlainIcon {

    private final boolean toStart;
    private final boolean toEnd;

    public AccessIcon() {
        this(false, false);
    }

    protected AccessIcon(boolean toStart, boolean toEnd) {
        super(new Color(0x4a4a4a));
        this.toStart = toStart;
        this.toEnd = toEnd;
    }

    @Override
    protected void paintArt(Graphics2D g) {
        // x takes 2, 5, 8 and 11, so four dashes two pixels wide are drawn with one-pixel gaps.
        for (int x = 2; x < 14; x += 3) {
            g.fillRect(x, 8, 2, 1);
        }
        if (toStart) {
            g.drawPolyline(new int[] {5, 1, 5}, new int[] {5, 8, 11}, 3);
        }
        if (toEnd) {
            g.drawPolyline(new int[] {11, 15, 11}, new int[] {5, 8, 11}, 3);
        }
    }
}
