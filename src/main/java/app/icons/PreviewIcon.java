/*
 * Paints a fixed 32-pixel magnifying glass on a copy of the graphics context, so the strokes and
 * colours set here do not reach the caller.
 */
package app.icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

/**
 * A magnifying glass, the sign of a preview; 32 pixels, to be scaled down where it is shown.
 */
public class PreviewIcon implements Icon {

    private static final int SIZE = 32;

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.translate(x, y);
        // A white lens at alpha 200 of 255, so what lies beneath shows through slightly.
        g2.setColor(new Color(255, 255, 255, 200));
        g2.fillOval(3, 3, 18, 18);
        g2.setColor(new Color(0x404040));
        // The 3-pixel rim is stroked on the same oval as the fill, straddling its edge.
        g2.setStroke(new BasicStroke(3f));
        g2.drawOval(3, 3, 18, 18);
        // A 5-pixel stroke with round caps makes the handle, running diagonally from the rim at
        // (19, 19) down to (28, 28).
        g2.setStroke(new BasicStroke(5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        g2.drawLine(19, 19, 28, 28);
        g2.dispose();
    }

    @Override
    public int getIconWidth() {
        return SIZE;
    }

    @Override
    public int getIconHeight() {
        return SIZE;
    }
}
