/*
 * Grows one rectangle, in diagram coordinates, from links, elements and side elements added in any
 * order, then writes it to a viewport as layout bounds. The rectangle starts null and is created
 * by the first addLinkBounds or addElement call. addSides and applyToView do nothing until then.
 */
package app.diagram.layout;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Arrays;

import app.connector.ConnectionLink;
import app.diagram.DiagramElement2;
import app.shape.DiagramCanvas;
import diagram.nodes.DiagramLeaf;
import app.shape.DiagramViewport;

/**
 * Accumulates bounds while laying out elements
 * Single Responsibility: Track bounds during layout process
 */
public class BoundsAccumulator {

    private final DiagramViewport view;
    private final DiagramViewport topElement;
    /**
     * Null until the first link or element is added.
     */
    private Rectangle bounds;

    /**
     * topElement may be null; applyToView then places the top 30 above the bounds.
     */
    public BoundsAccumulator(DiagramViewport view, DiagramViewport topElement) {
        this.bounds = null;
        this.view = view;
        this.topElement = topElement;
    }

    /**
     * Add link bounds to accumulator
     */
    public void addLinkBounds(ConnectionLink linkView) {
        Point start = linkView.getPoint(0);
        Point end = linkView.getPoint(1);

        if (bounds == null) {
            // Seeds a zero-size rectangle at the link start and stretches it 20 upward; for
            // example, start (100, 200) gives (100, 180, 0, 20).
            bounds = new Rectangle(start);
            bounds.y -= 20;
            bounds.height += 20;
        }

        // Adds a 20 by 20 square centred on each end point. With the seed above, the start square
        // makes (90, 180, 20, 30).
        bounds.add(new Rectangle(
                new Point(start.x - 10, start.y - 10),
                new Dimension(20, 20)
        ));

        bounds.add(new Rectangle(
                new Point(end.x - 10, end.y - 10),
                new Dimension(20, 20)
        ));

        DiagramElement2 source = linkView.getFrom();
        DiagramElement2 target = linkView.getTo();

        // Points at bounds.y only widen the rectangle horizontally, so it covers both connected
        // elements.
        bounds.add(new Point(source.getX(), bounds.y));
        bounds.add(new Point(source.getX() + source.getWidth(), bounds.y));
        bounds.add(new Point(target.getX(), bounds.y));
        bounds.add(new Point(target.getX() + target.getWidth(), bounds.y));
    }

    /**
     * Apply accumulated bounds to view
     */
    public void applyToView() {
        if (bounds != null) {
            // Continuing the example with no top element: y = 150 and height = 210 - 150 = 60.
            int y = (topElement != null) ?
                    topElement.getY() + topElement.getHeight() :
                    bounds.y - 30;

            view.setLayoutBounds(
                    bounds.x,
                    y,
                    bounds.width,
                    (int)bounds.getMaxY() - y
            );
        }
    }

    /**
     * Add element bounds to accumulator
     */
    public void addElement(DiagramCanvas element) {
        Rectangle elementBounds = new Rectangle(
                element.getX(),
                element.getY(),
                element.getWidth(),
                element.getHeight()
        );

        if (bounds == null) {
            // The first element's new rectangle becomes the bounds directly.
            bounds = elementBounds;
        } else {
            bounds.add(elementBounds);
        }
    }

    /**
     * Widen the bounds to span the given elements horizontally
     */
    public void addSides(DiagramLeaf[] sides) {
        // Zero or one side gives no span to widen to, and an operand holding nothing has no
        // bounds to widen.
        if (sides.length <= 1 || bounds == null) return;

        // Sorts the caller's array in place by left edge.
        Arrays.sort(sides, new XOrderComparator(this));

        DiagramLeaf first = sides[0];
        DiagramLeaf last = sides[sides.length - 1];

        bounds.add(new Point(first.getX(), bounds.y));
        bounds.add(new Point(last.getX() + last.getWidth(), bounds.y));
    }
}
