/*
 * Passes its type name on to ComponentBase and adds nothing.
 */
package app.connector;

import app.diagram.ComponentBase;

/**
 * The connector of a generalization.
 */
public class GeneralizationConnector extends ComponentBase {

    public GeneralizationConnector(String typeName) {
        super(typeName);
    }
}
