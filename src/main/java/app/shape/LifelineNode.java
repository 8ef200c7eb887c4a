/*
 * A diagram leaf for a lifeline that passes its type name to DiagramLeaf.
 */
package app.shape;

import diagram.nodes.DiagramLeaf;

/**
 * The lifeline of a participant on a sequence diagram.
 */
public class LifelineNode extends DiagramLeaf {

    public LifelineNode(String typeName) {
        super(typeName);
    }
}
