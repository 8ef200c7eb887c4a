/*
 * Wraps an icon and paints it through a scaled copy of the graphics, reporting the scaled size.
 */
package v.widgets;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

/**
 * An icon drawn scaled down to fit a box, keeping its proportions; a smaller icon keeps its size.
 */
public class ScaledIcon implements Icon {
	private final Icon icon;
	private final double scale;

	public ScaledIcon(Icon icon, double width, double height) {
		this.icon = icon;
		// The scale fits both sides and never exceeds 1; a 200×100 icon in a 50×50 box gets
		// min(0.25, 0.5) = 0.25, giving 50×25.
		this.scale = Math.min(1.0, Math.min(width / icon.getIconWidth(), height / icon.getIconHeight()));
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.translate(x, y);
		// Translating before scaling keeps x and y in unscaled pixels.
		g2.scale(scale, scale);
		icon.paintIcon(c, g2, 0, 0);
		g2.dispose();
	}

	@Override
	public int getIconWidth() {
		return (int) Math.round(icon.getIconWidth() * scale);
	}

	@Override
	public int getIconHeight() {
		return (int) Math.round(icon.getIconHeight() * scale);
	}
}
