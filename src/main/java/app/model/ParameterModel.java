/*
 * A parameter element of model type "Parameter", with the name and type handling of TypedElement.
 */
package app.model;

import app.account.validation.TypedElement;

/**
 * The model element of a parameter of an operation: its name and type.
 */
public class ParameterModel extends TypedElement {

    public ParameterModel(String name) {
        super("Parameter", name);
    }
}
