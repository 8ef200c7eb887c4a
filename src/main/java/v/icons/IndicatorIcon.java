/*
 * Paints a circular gauge as an icon. The setters change colour, outline and fill level in place
 * and each paint reads them, so the owner must repaint after a change. The fill is a rectangle
 * clipped to the circle, drawn before the outline so the outline lies on top.
 */
package v.icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;

import javax.swing.Icon;

/**
 * A round gauge: filled from the bottom up to its fill level, with an optional outline.
 */
public class IndicatorIcon implements Icon {
	private final int size;
	private Color outlineColor = Color.black;
	private boolean outline;
	private Color fillColor = Color.black;
	private float fillLevel;

	public IndicatorIcon(final int size) {
		this.size = size;
	}

	public void setOutlineColor(final Color color) {
		outlineColor = color;
	}

	public void showOutline() {
		outline = true;
	}

	public void setFillColor(final Color color) {
		fillColor = color;
	}

	/**
	 * Sets how full the gauge is, from 0 (empty) to 1 (full).
	 */
	public void setFillLevel(final float level) {
		fillLevel = level;
	}

	public void clearFillLevel() {
		fillLevel = 0;
	}

	public void paintIcon(final Component c, final Graphics g, final int x, final int y) {
		final Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// Inset half a pixel and one pixel smaller so a one-pixel outline stays inside the icon's
		// square.
		final Shape circle = new Ellipse2D.Float(x + 0.5f, y + 0.5f, size - 1, size - 1);
		if (fillLevel > 0) {
			// Pixel rows filled from the bottom: size 20 at level 0.35 gives round(7.0) = 7; the
			// level is not clamped, so above 1 the rectangle runs past the clip.
			final int filled = Math.round(size * fillLevel);
			final Shape clip = g2.getClip();
			g2.clip(circle);
			g2.setColor(fillColor);
			g2.fillRect(x, y + size - filled, size, filled);
			// The old clip is restored so the outline is not cut by the circle.
			g2.setClip(clip);
		}
		if (outline) {
			g2.setColor(outlineColor);
			g2.draw(circle);
		}
		g2.dispose();
	}

	public int getIconWidth() {
		return size;
	}

	public int getIconHeight() {
		return size;
	}
}
