/*
 * A diagram element whose no-argument constructor fixes the type name as FlowFinalNode.
 */
package app.shape;

import app.diagram.DiagramElement2;

/**
 * The shape of a flow final node: where one flow of an activity ends.
 */
public class FlowFinalNodeShape extends DiagramElement2 {

    public FlowFinalNodeShape() {
        super("FlowFinalNode");
    }
}
