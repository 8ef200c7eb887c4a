/*
 * Hands the given type name to ComponentBase; nothing else here.
 */
package app.connector;

import app.diagram.ComponentBase;

/**
 * The connector of an include relation.
 */
public class IncludeConnector extends ComponentBase {

    public IncludeConnector(String typeName) {
        super(typeName);
    }
}
