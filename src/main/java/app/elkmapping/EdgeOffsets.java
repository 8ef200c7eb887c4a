/*
 * Runs a fresh LayoutCalculator for one connector and keeps its anchor and rectangles as public
 * final fields. A null result from the calculator gives null, not an empty instance.
 */
package app.elkmapping;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Map;

import app.diagram.ComponentBase;
import app.layout2.LayoutCalculator;
import app.layout2.LayoutResult;
import app.model.DiagramElement;

/**
 * Where the shapes attached to a connector go: boxes as offsets from an origin on the connector.
 * The placement is LayoutCalculator's; this is its result under the names ElkLayoutBuilder reads.
 */
public class EdgeOffsets {

    public final Point origin;
    /**
     * Each element maps to an array of rectangles; this is the very map the result holds, not a
     * copy.
     */
    public final Map<DiagramElement, Rectangle[]> elementBounds;

    private EdgeOffsets(LayoutResult result) {
        this.origin = result.anchor;
        this.elementBounds = result.rectangles;
    }

    /** Null for a connector whose attached shapes are not placed. */
    public static EdgeOffsets forConnector(ComponentBase connector) {
        LayoutResult result = new LayoutCalculator().layout(connector);
        return result == null ? null : new EdgeOffsets(result);
    }
}
