/*
 * Gives each icon one colour and a size the host can set. paintIcon prepares a scaled copy of the
 * graphics, and subclasses draw on the 16-unit grid in paintArt.
 */
package app.ui.icon;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * Plain placeholder art: lines and shapes in one colour, drawn on a 16 by 16 grid and scaled to
 * the size set (16 by 16 until one is set).
 */
public abstract class PlainIcon implements ResizableIcon {

    private final Color color;
    private int width = 16;
    private int height = 16;

    protected PlainIcon(Color color) {
        this.color = color;
    }

    /** Draws the art on the 16 by 16 grid, in the icon's colour. */
    protected abstract void paintArt(Graphics2D g);

    @Override
    public void setDimension(Dimension dimension) {
        width = dimension.width;
        height = dimension.height;
    }

    @Override
    public int getIconWidth() {
        return width;
    }

    @Override
    public int getIconHeight() {
        return height;
    }

    @Override
    public void paintIcon(Component c, Graphics graphics, int x, int y) {
        // Draws on a copy so the hints, transform, colour and stroke set here never reach the
        // caller's graphics; dispose releases the copy.
        Graphics2D g = (Graphics2D) graphics.create();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.translate(x, y);
        // The smaller side sets one factor for both axes, so the art stays square: at 32 by 24 it
        // draws 24 by 24 at the top left.
        g.scale(Math.min(width, height) / 16.0, Math.min(width, height) / 16.0);
        g.setColor(color);
        // The stroke scales with the grid, so at 32 by 32 the lines come out 2.4 pixels wide.
        g.setStroke(new BasicStroke(1.2f));
        paintArt(g);
        g.dispose();
    }
}
