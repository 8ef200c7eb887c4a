/*
 * Builds a model element of type "DecisionNode" with the given name.
 */
package app.account.validation;

/**
 * The model element of a decision or merge node.
 */
public class DecisionNodeModel extends ModelElement {

    public DecisionNodeModel(String name) {
        super("DecisionNode", name);
    }
}
