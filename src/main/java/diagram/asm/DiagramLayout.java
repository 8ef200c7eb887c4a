/*
 * Provides one-based grid positions: column 1 sits at x 40 and each further column adds 200; row 1
 * sits at y 100 and each further row adds 30.
 */
package diagram.asm;

import java.awt.Point;

public class DiagramLayout {

	public static Point origin() {
		return new Point(40, 40);
	}

	public static int columnX(int column) {
		return origin().x + 200 * (column - 1);
	}

	public static int rowY(int row) {
		return origin().y + 60 + 30 * (row - 1);
	}
}
