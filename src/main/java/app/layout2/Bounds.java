/*
 * Pairs a reference point with a possibly negative size; both objects are stored, not copied.
 */
package app.layout2;

import java.awt.Dimension;
import java.awt.Point;

class Bounds {
    public final Point origin;
    public final Dimension size;

    public Bounds(Point origin, Dimension size) {
        this.origin = origin;
        this.size = size;
    }
}
