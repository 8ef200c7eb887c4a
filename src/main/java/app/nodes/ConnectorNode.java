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
        return new Dimension(getWidth(), getHeight());
    }
}
