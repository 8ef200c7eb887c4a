/*
 * Captures an element's rectangle as edges plus integer centers, and classifies where one
 * rectangle lies against another along each axis. Each relation compares this rectangle's center
 * with the other's edge range and returns -1 (before), 0 (inside) or 1 (after).
 */
package diagram.asm;

import app.model.DiagramElement;

public class Bounds {
	
	public final int left;
	public final int right ;
	public final int centerX;
	public final int top;
	public final int bottom;
	public final int centerY;

	public Bounds(DiagramElement node) {
		this(node.getX(), node.getY(), node.getWidth(), node.getHeight());
	}

	public Bounds(int x, int y, int width, int height) {
		this.left = x;
		this.right = this.left + width;
		// Integer division truncates the center: x 10 with width 7 gives centerX 13.
		this.centerX = this.left + width / 2;
		this.top = y;
		this.bottom = this.top + height;
		this.centerY = this.top + height / 2;
	}
	
	public int horizontalRelation(Bounds another) {
		return relate(this.centerX, another.left, another.right);
	}
	
	public int verticalRelation(Bounds another) {
		return relate(this.centerY, another.top, another.bottom);
	}
	
    /**
     * The range is half-open. relate(10, 10, 20) is 0, relate(20, 10, 20) is 1 and relate(9, 10,
     * 20) is -1.
     */
    private static int relate(int value, int min, int max) {
        return value >= min && value < max ? 0 : (value < min ? -1 : 1);
    }
	
	public boolean overlapsHorizontally(Bounds another) {
		return overlaps(this.left, this.right, another.left, another.right);
	}

	/**
	 * True when left or right falls inside [min, max), or when left is below min and right reaches max.
	 */
	public boolean overlaps(int left, int right, int min, int max) {
		// Example: overlaps(5, 25, 10, 20) is true through the last test, because the span
		// encloses the range while neither end falls inside it.
		return relate(left, min, max) == 0 || relate(right, min, max) == 0 || (left < min && right >= max);
	}

}
