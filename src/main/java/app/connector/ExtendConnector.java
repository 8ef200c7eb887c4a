/*
 * Hands the type name to ComponentBase; nothing else is added.
 */
package app.connector;

import app.diagram.ComponentBase;

/**
 * The connector of an extend relation.
 */
public class ExtendConnector extends ComponentBase {

    public ExtendConnector(String typeName) {
        super(typeName);
    }
}
