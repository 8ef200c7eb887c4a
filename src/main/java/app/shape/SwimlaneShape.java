/*
 * A diagram element whose constructor fixes the type name as Swimlane.
 */
package app.shape;

import app.diagram.DiagramElement2;

/**
 * The shape of a swimlane of an activity diagram: a named lane.
 */
public class SwimlaneShape extends DiagramElement2 {

    public SwimlaneShape() {
        super("Swimlane");
    }
}
