/*
 * Builds a model element of type "JoinNode".
 */
package app.account.validation;

/**
 * The model element of a join node.
 */
public class JoinNodeModel extends ModelElement {

    public JoinNodeModel(String name) {
        super("JoinNode", name);
    }
}
