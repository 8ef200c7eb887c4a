/*
 * A diagram element whose constructor fixes the type name as InitialNode.
 */
package app.shape;

import app.diagram.DiagramElement2;

/**
 * The shape of an initial node: where an activity starts.
 */
public class InitialNodeShape extends DiagramElement2 {

    public InitialNodeShape() {
        super("InitialNode");
    }
}
