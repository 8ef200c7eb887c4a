/*
 * Stores a typed element's type, default value and multiplicity as model properties. Typing by a
 * model element keeps that element under "typeElement" and copies its name in as the type name.
 */
package app.account.validation;

/**
 * A model element that has a type, a default value and a multiplicity: an attribute, a
 * parameter. Its type is a type name, or a model element whose name it takes.
 */
public class TypedElement extends ModelElement {

    public TypedElement(String modelType, String name) {
        super(modelType, name);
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

    /** Types the element by a model element; its type name becomes the element's name. */
    public void setType(ModelElement type) {
        setModelProperty("typeElement", type);
        // The name is read once here and stored as a string; a null type fails with a
        // NullPointerException after "typeElement" has already been set.
        setType(type.getName());
    }

    public void setDefaultValue(String defaultValue) {
        setModelProperty("defaultValue", defaultValue);
    }

    public void setMultiplicity(String multiplicity) {
        setModelProperty("multiplicity", multiplicity);
    }
}
