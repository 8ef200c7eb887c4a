/*
 * Adds no state or behaviour to DiagramElement2; it is a distinct type built from a type name.
 */
package app.elements;

import app.diagram.DiagramElement2;

/**
 * A comment shape attached to a connector; the auto-layout places it beside the connector.
 */
public class CommentNode extends DiagramElement2 {

    public CommentNode(String typeName) {
        super(typeName);
    }
}
