/*
 * A diagram leaf that passes its type name to DiagramLeaf.
 */
package app.shape;

import diagram.nodes.DiagramLeaf;

/**
 * An actor taking part in a sequence diagram.
 */
public class ActorNode extends DiagramLeaf {

    public ActorNode(String typeName) {
        super(typeName);
    }
}
