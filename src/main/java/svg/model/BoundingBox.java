/*
 * Holds an axis-aligned float rectangle and answers two point tests. contains is Rectangle2D's
 * area test, while containsPoint accepts only points lying on the rectangle's border, matching an
 * edge line within a 0.01 tolerance.
 */
package svg.model;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class BoundingBox
{
    private final Rectangle2D.Float _bounds;

    public BoundingBox(float x, float y, float width, float height)
    {
        _bounds = new Rectangle2D.Float( x, y, width, height);
    }

    public boolean contains(float x, float y)
    {
        return _bounds.contains( x, y);
    }

    /**
     * For the box (0,0,10,10), the point (10.005,4) returns true because it sits on the right
     * edge, while (5,5) is inside the box but returns false.
     */
    public boolean containsPoint(Point2D p)
    {
        float
            minX = _bounds.x,
            maxX = _bounds.x + _bounds.width;

        float
            minY = _bounds.y,
            maxY = _bounds.y + _bounds.height;

        float
            x = (float) p.getX(),
            y = (float) p.getY();

        if ( nearlyEqual( minX, x) || nearlyEqual( maxX, x))
        {
            // The tolerance applies only to the edge line; the span along the edge is checked
            // exactly.
            return (minY <= y) && (y <= maxY);
        }
        else if ( nearlyEqual( minY, y) || nearlyEqual( maxY, y))
        {
            return (minX <= x) && (x <= maxX);
        }

        return false;
    }

    private boolean nearlyEqual(float a, float b)
    {
        return Math.abs( (a) - (b)) < .01f;
    }
}
