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

    public void setTypeName(String type) {
        setType(type);
    }

    /** Types the parameter by a model element; its type becomes the element's name. */
    public void setType(ModelElement type) {
        setModelProperty("typeElement", type);
        setType(type.getName());
    }

    public void setDefaultValue(String defaultValue) {
        setModelProperty("defaultValue", defaultValue);
    }

    public void setMultiplicity(String multiplicity) {
        setModelProperty("multiplicity", multiplicity);
    }
}
