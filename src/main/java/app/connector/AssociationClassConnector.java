/*
 * Passes the given type name to ComponentBase and adds nothing to it.
 */
package app.connector;

import app.diagram.ComponentBase;

/**
 * The connector of an association class, from the class to its association.
 */
public class AssociationClassConnector extends ComponentBase {

    public AssociationClassConnector(String typeName) {
        super(typeName);
    }
}
