/*
 * Builds a model element of type "FlowFinalNode".
 */
package app.account.validation;

/**
 * The model element of a flow final node.
 */
public class FlowFinalNodeModel extends ModelElement {

    public FlowFinalNodeModel(String name) {
        super("FlowFinalNode", name);
    }
}
