/*
 * Adds one flag to ComponentBase, whether the reading direction is shown, and lets a link layout
 * state remove the connector.
 */
package app.connector;

import app.diagram.ComponentBase;
import app.link.LinkLayoutState;

/**
 * The connector of an association; it may show the direction its name is read in.
 */
public class ConnectableLink extends ComponentBase {

    /**
     * False until set; only the getter and setter touch it.
     */
    private boolean showDirection;

    public ConnectableLink(String typeName) {
        super(typeName);
    }

    public boolean isShowDirection() {
        return showDirection;
    }

    public void setShowDirection(boolean showDirection) {
        this.showDirection = showDirection;
    }

    /** Takes the connector off its diagram. */
    public void applyLinkState(LinkLayoutState state) {
        state.remove(this);
    }
}
