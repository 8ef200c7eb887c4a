/*
 * Draws a round colour swatch into a new ARGB image and wraps that image as a Swing icon.
 */
package app.graphics;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Icons drawn in colours.
 */
public final class Colors {

    private Colors() {
    }

    /** A round swatch of the given size: filled with the fill colour, edged with the line colour. */
    public static Icon createIcon(int size, Color fill, Color line) {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(fill);
        // The oval starts one pixel in and is size-3 across, so its one-pixel outline stays inside
        // the image; at size 16 it covers pixels 1 to 14 and leaves the edges transparent.
        g.fillOval(1, 1, size - 3, size - 3);
        g.setColor(line);
        g.drawOval(1, 1, size - 3, size - 3);
        // The graphics context is disposed before the image is wrapped; the image keeps what was
        // drawn.
        g.dispose();
        return new ImageIcon(image);
    }
}
