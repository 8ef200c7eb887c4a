/*
 * Passes the given type name to ComponentBase; all state and drawing come from the base class.
 */
package app.connections;

import app.diagram.ComponentBase;

/**
 * An association connector; the comments among its children are set in a row or column at its
 * middle.
 */
public class AssociationConnection extends ComponentBase {

    public AssociationConnection(String typeName) {
        super(typeName);
    }
}
