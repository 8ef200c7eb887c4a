/*
 * A static-only utility with a private constructor. layout builds a new ElkDiagramLayouter on
 * every call, turns on label expansion and runs the layout on the given diagram.
 */
package app.diagram.json;

import app.diagram.DiagramModel;
import app.layout.ElkDiagramLayouter;

/**
 * Lays out a diagram an importer has just built, with ELK. The flow direction is the one
 * LayoutOptions gives the diagram's type; shapes with many connectors are given room for the
 * connectors' labels.
 */
public final class DiagramLayoutHelper {

    private DiagramLayoutHelper() {
    }

    public static void layout(DiagramModel diagram) {
        new ElkDiagramLayouter(diagram).setExpandForLabels(true).layout();
    }
}
