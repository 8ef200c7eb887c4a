/*
 * Builds a model element of type "ForkNode".
 */
package app.account.validation;

/**
 * The model element of a fork node.
 */
public class ForkNodeModel extends ModelElement {

    public ForkNodeModel(String name) {
        super("ForkNode", name);
    }
}
