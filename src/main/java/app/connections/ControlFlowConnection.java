/*
 * Fixes the type name given to ComponentBase as "ControlFlow", so callers pass none.
 */
package app.connections;

import app.diagram.ComponentBase;

/**
 * The connector of a control flow between two nodes of an activity.
 */
public class ControlFlowConnection extends ComponentBase {

    public ControlFlowConnection() {
        super("ControlFlow");
    }
}
