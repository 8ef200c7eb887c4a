/*
 * A DiagramElement2 for small shapes on a connector, which reports its size as a Dimension and
 * holds the ids of the other shapes it stands for.
 */
package app.nodes;

import java.awt.Dimension;

import app.diagram.DiagramElement2;

/**
 * A small shape attached to a connector, such as a note or a sequence number.
 */
public class ConnectorNode extends DiagramElement2 {

    public ConnectorNode(String typeName) {
        super(typeName);
    }

    public Dimension getSize() {
        // A new Dimension each call, built from the current width and height; changing it does not
        // resize the node.
        return new Dimension(getWidth(), getHeight());
    }

    /**
     * Null until set; the array is stored as given.
     */
    private String[] linkedIds;

    /**
     * The ids of the other shapes this one stands for, such as the other messages of its
     * direction on a communication link.
     */
    public String[] getLinkedIds() {
        return linkedIds;
    }

    public void setLinkedIds(String[] linkedIds) {
        this.linkedIds = linkedIds;
    }
}
