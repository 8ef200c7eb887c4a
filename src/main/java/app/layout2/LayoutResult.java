/*
 * Returned by LayoutCalculator: a reference point plus, for each child element, a two-slot
 * rectangle array whose slots differ between edge and node layouts.
 */
package app.layout2;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Map;

import app.model.DiagramElement;

public class LayoutResult {
    public final Point anchor;
    public final Map<DiagramElement, Rectangle[]> rectangles;

    public LayoutResult(Point anchor, Map<DiagramElement, Rectangle[]> rectangles) {
        this.anchor = anchor;
        this.rectangles = rectangles;
    }
}
