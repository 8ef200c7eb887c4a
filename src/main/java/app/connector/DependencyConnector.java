/*
 * Passes the given type name to ComponentBase and adds nothing.
 */
package app.connector;

import app.diagram.ComponentBase;

/**
 * The connector of a dependency.
 */
public class DependencyConnector extends ComponentBase {

    public DependencyConnector(String typeName) {
        super(typeName);
    }
}
