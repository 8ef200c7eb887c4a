package app.model;

import app.account.validation.ModelElement;

/**
 * The model element of a parameter of an operation: its name and type.
 */
public class ParameterModel extends ModelElement {

    public ParameterModel(String name) {
        super("Parameter", name);
    }

    public String getType() {
        return (String) getModelProperty("type");
    }

    public void setType(String type) {
        setModelProperty("type", type);
    }
}
