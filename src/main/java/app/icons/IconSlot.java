/*
 * Holds an icon and its horizontal and vertical fractions, which CompositeIcon reads straight from
 * the package-private fields. The second constructor takes the fractions from HAlign and VAlign.
 */
package app.icons;

import javax.swing.Icon;

/**
 * An icon and its place in a CompositeIcon: across and down, from 0 (left, top) to 1 (right,
 * bottom) of the room the composite leaves around it.
 */
public class IconSlot {

    final Icon icon;
    final float x;
    final float y;

    public IconSlot(Icon icon, float x, float y) {
        this.icon = icon;
        this.x = x;
        this.y = y;
    }

    public IconSlot(Icon icon, HAlign x, VAlign y) {
        this(icon, x.position, y.position);
    }
}
