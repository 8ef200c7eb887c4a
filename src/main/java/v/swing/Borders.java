/*
 * A static factory for the program's borders that delegates to BorderFactory.
 */
package v.swing;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * The program's borders.
 */
public final class Borders {

	private Borders() {
	}

	/**
	 * A line one pixel wide in the colour.
	 */
	public static Border createLine(final Color color) {
		return BorderFactory.createLineBorder(color);
	}
}
