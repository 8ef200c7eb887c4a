/*
 * A diagram element whose constructor fixes the type name as DecisionNode.
 */
package app.shape;

import app.diagram.DiagramElement2;

/**
 * The shape of a decision or merge node of an activity.
 */
public class DecisionNodeShape extends DiagramElement2 {

    public DecisionNodeShape() {
        super("DecisionNode");
    }
}
