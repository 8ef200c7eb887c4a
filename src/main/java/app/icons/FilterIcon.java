/*
 * Paints a funnel outline as a closed path scaled to the icon's size, in a fixed grey, on a copy
 * of the caller's graphics context.
 */
package app.icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Path2D;

import javax.swing.Icon;

/**
 * A funnel drawn in the icon's square.
 */
class FilterIcon implements Icon {

    private static final Color COLOR = new Color(0x606060);

    private final int size;

    FilterIcon(int size) {
        this.size = size;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Works on a copy, so the antialiasing hint, translation and colour do not reach the
        // caller's graphics; the copy is disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.translate(x, y);
        // Points are fractions of the size, so the shape scales with it; at size 16 the top edge
        // runs from x 1.28 to 14.72 at y 1.92.
        float s = size;
        // A wide top narrowing to a stem: top edge at 1/8, stem from 1/2 to 7/8 of the height.
        Path2D.Float funnel = new Path2D.Float();
        funnel.moveTo(s * 0.08f, s * 0.12f);
        funnel.lineTo(s * 0.92f, s * 0.12f);
        funnel.lineTo(s * 0.58f, s * 0.5f);
        funnel.lineTo(s * 0.58f, s * 0.88f);
        // The stem's left side ends at 0.78 and its right at 0.88, giving the stem a slanted
        // bottom.
        funnel.lineTo(s * 0.42f, s * 0.78f);
        funnel.lineTo(s * 0.42f, s * 0.5f);
        funnel.closePath();
        g2.setColor(COLOR);
        // Only the outline is drawn; the inside stays transparent.
        g2.draw(funnel);
        g2.dispose();
    }

    @Override
    public int getIconWidth() {
        return size;
    }

    @Override
    public int getIconHeight() {
        return size;
    }
}
