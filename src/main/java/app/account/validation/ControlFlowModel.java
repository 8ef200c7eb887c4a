package app.account.validation;

/**
 * The model element of a control flow.
 */
public class ControlFlowModel extends ModelElement {

    public ControlFlowModel(String name) {
        super("ControlFlow", name);
    }
}
