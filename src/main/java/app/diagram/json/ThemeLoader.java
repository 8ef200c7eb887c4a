/*
 * Builds the table that tells the SVG reading, for an element's theme colour, which ShapeHandler
 * class reads that element. The colours come from ThemeColors, and each one maps to exactly one
 * class.
 */
package app.diagram.json;

import java.util.HashMap;
import java.util.Map;

import app.diagram.json2.ArrowHandler;
import app.diagram.json2.EndNodeHandler;
import app.diagram.json2.PlainShape;
import app.diagram.json2.ShapeHandler;
import app.diagram.json2.StartNodeHandler;
import app.diagram.json2.StopNodeHandler;
import app.diagram.json2.SwimlaneHandler;

/**
 * Maps each theme colour to the shape handler that reads the SVG elements drawn in it.
 */
public class ThemeLoader {

    public static Map<String, Class<? extends ShapeHandler>> load() {
        // A new map is made on every call, so a caller may change its copy without affecting
        // another's. The eight colours are all different keys, so no put replaces an earlier one.
        Map<String, Class<? extends ShapeHandler>> handlers = new HashMap<>();
        handlers.put(ThemeColors.start.value, StartNodeHandler.class);
        handlers.put(ThemeColors.stop.value, StopNodeHandler.class);
        handlers.put(ThemeColors.end.value, EndNodeHandler.class);
        // Actions and bars are rectangles named by their colour. A diamond is a polygon, for which
        // SvgParser takes a DiamondHandler instead.
        handlers.put(ThemeColors.activity.value, PlainShape.class);
        handlers.put(ThemeColors.bar.value, PlainShape.class);
        handlers.put(ThemeColors.diamond.value, PlainShape.class);
        handlers.put(ThemeColors.arrow.value, ArrowHandler.class);
        handlers.put(ThemeColors.swimlane.value, SwimlaneHandler.class);
        return handlers;
    }
}
