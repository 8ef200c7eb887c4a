/*
 * Passes its type name to ComponentBase; its one addition lets a link layout state take the
 * connector away by removing itself.
 */
package app.connector;

import app.diagram.ComponentBase;
import app.link.LinkLayoutState;

/**
 * The connector of an anchor: the dashed line tying a note or association class to an element.
 */
public class DiagramLinkEndpoint extends ComponentBase {

    public DiagramLinkEndpoint(String typeName) {
        super(typeName);
    }

    /** Takes the connector off its diagram. */
    public void applyLinkState(LinkLayoutState state) {
        state.remove(this);
    }
}
