/*
 * Builds a connector of model type "ControlFlow" with the given name.
 */
package app.account.validation;

import app.model.ConnectorModel;

/**
 * The model element of a control flow.
 */
public class ControlFlowModel extends ConnectorModel {

    public ControlFlowModel(String name) {
        super("ControlFlow", name);
    }
}
