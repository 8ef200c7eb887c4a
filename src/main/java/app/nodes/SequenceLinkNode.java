/*
 * A ConnectorNode subclass for sequence numbers that adds nothing and passes its type name up.
 */
package app.nodes;

/**
 * The sequence number shown on a connector.
 */
public class SequenceLinkNode extends ConnectorNode {

    public SequenceLinkNode(String typeName) {
        super(typeName);
    }
}
