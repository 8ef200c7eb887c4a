/*
 * A diagram element whose constructor fixes the type name as ForkNode.
 */
package app.shape;

import app.diagram.DiagramElement2;

/**
 * The shape of a fork node: a bar that splits one flow into several.
 */
public class ForkNodeShape extends DiagramElement2 {

    public ForkNodeShape() {
        super("ForkNode");
    }
}
