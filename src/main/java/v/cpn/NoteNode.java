/*
 * A ConnectorNode subtype that only passes its type name up.
 */
package v.cpn;

import app.nodes.ConnectorNode;

/**
 * A note attached to a connector.
 */
public class NoteNode extends ConnectorNode {

    public NoteNode(String typeName) {
        super(typeName);
    }
}
