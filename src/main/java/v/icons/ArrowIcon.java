/*
 * Paints a small arrow icon on a copy of the graphics with antialiasing, so the caller's colour
 * and hints stay unchanged. withColor can be chained where the icon is created.
 */
package v.icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

/**
 * A filled triangle pointing the arrow's way, in a square of the given size.
 */
public class ArrowIcon implements Icon {
	private final int size;
	private final ArrowDirection direction;
	private Color color = Color.black;

	public ArrowIcon(final int size, final ArrowDirection direction) {
		this.size = size;
		this.direction = direction;
	}

	/**
	 * Sets the colour the arrow is drawn in and returns the icon.
	 */
	public Icon withColor(final Color color) {
		this.color = color;
		return this;
	}

	public void paintIcon(final Component c, final Graphics g, final int x, final int y) {
		final Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(color);
		// Down is the only direction: the triangle's base across the upper middle, its tip below.
		if (direction == ArrowDirection.Down) {
			// The triangle is half the square wide and a quarter high, centred across; for size
			// 16: width 8, left at x+4, top at y+6, tip at y+10.
			final int w = size / 2;
			final int left = x + (size - w) / 2;
			final int top = y + size * 3 / 8;
			g2.fillPolygon(new int[] { left, left + w, left + w / 2 }, new int[] { top, top, top + w / 2 }, 3);
		}
		// Disposing the copy, not g, leaves the caller's graphics usable.
		g2.dispose();
	}

	public int getIconWidth() {
		return size;
	}

	public int getIconHeight() {
		return size;
	}
}
