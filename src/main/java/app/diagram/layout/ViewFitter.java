/*
 * Sets a canvas's view bounds to the union of all its elements' rectangles, padded by 10 on every
 * side.
 */
package app.diagram.layout;

import java.awt.Rectangle;

import app.diagram.DiagramElement2;
import app.shape.DiagramCanvas;

/**
 * Handles fitting view to show all elements
 * Single Responsibility: Calculate and adjust view bounds
 */
public class ViewFitter {

    private final DiagramCanvas view;

    public ViewFitter(DiagramCanvas view) {
        this.view = view;
    }

    /**
     * Fit view to show all elements with padding
     */
    public void fitToElements() {
        Rectangle bounds = null;

        // Each element's x, y, width and height form its rectangle, and the first one starts the
        // union.
        for (DiagramElement2 element : view.getElements()) {
            Rectangle elementBounds = new Rectangle(
                    element.getX(),
                    element.getY(),
                    element.getWidth(),
                    element.getHeight()
            );

            if (bounds == null) {
                bounds = elementBounds;
            } else {
                bounds.add(elementBounds);
            }
        }

        // With no elements the bounds stay null and the view is left unchanged.
        if (bounds != null) {
            // Example: a union of (50, 60, 200, 100) becomes view bounds (40, 50, 220, 120).
            int padding = 10;
            view.setViewBounds(
                    (int)bounds.getX() - padding,
                    (int)bounds.getY() - padding,
                    (int)bounds.getWidth() + (padding * 2),
                    (int)bounds.getHeight() + (padding * 2)
            );
        }
    }
}
