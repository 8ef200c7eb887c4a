/*
 * Builds a model element of type "ActivityFinalNode" with the given name.
 */
package app.account.validation;

/**
 * The model element of an activity final node.
 */
public class ActivityFinalNodeModel extends ModelElement {

    public ActivityFinalNodeModel(String name) {
        super("ActivityFinalNode", name);
    }
}
