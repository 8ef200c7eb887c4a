/*
 * A diagram element whose constructor fixes the type name as JoinNode.
 */
package app.shape;

import app.diagram.DiagramElement2;

/**
 * The shape of a join node: a bar that joins several flows into one.
 */
public class JoinNodeShape extends DiagramElement2 {

    public JoinNodeShape() {
        super("JoinNode");
    }
}
