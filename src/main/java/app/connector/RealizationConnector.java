/*
 * Passes the type name to ComponentBase and adds nothing further.
 */
package app.connector;

import app.diagram.ComponentBase;

/**
 * The connector of a realization.
 */
public class RealizationConnector extends ComponentBase {

    public RealizationConnector(String typeName) {
        super(typeName);
    }
}
