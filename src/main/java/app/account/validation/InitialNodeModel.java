package app.account.validation;

/**
 * The model element of an initial node.
 */
public class InitialNodeModel extends ModelElement {

    public InitialNodeModel(String name) {
        super("InitialNode", name);
    }
}
