/*
 * A diagram element for a ref frame that passes its type name to DiagramElement2.
 */
package app.shape;

import app.diagram.DiagramElement2;

/**
 * An interaction use ("ref" frame) over participants of a sequence diagram.
 */
public class FrameNode extends DiagramElement2 {

    public FrameNode(String typeName) {
        super(typeName);
    }
}
