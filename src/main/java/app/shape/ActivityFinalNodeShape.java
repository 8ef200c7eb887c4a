/*
 * A diagram element whose no-argument constructor fixes the type name as ActivityFinalNode.
 */
package app.shape;

import app.diagram.DiagramElement2;

/**
 * The shape of an activity final node: where the whole activity stops.
 */
public class ActivityFinalNodeShape extends DiagramElement2 {

    public ActivityFinalNodeShape() {
        super("ActivityFinalNode");
    }
}
