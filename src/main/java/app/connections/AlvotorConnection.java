/*
 * Hands its type name to ComponentBase and adds no state or behaviour of its own.
 */
package app.connections;

import app.diagram.ComponentBase;

/**
 * A relationship connector of an AlvoTor diagram; the notes and sequence numbers among its
 * children are stacked beside it.
 */
public class AlvotorConnection extends ComponentBase {

    public AlvotorConnection(String typeName) {
        super(typeName);
    }
}
