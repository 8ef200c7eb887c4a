package app.account.validation;

import diagram.validation.ValidationScope;

/**
 * The model element of an attribute of a class: its name, type, visibility and scope.
 */
public class AttributeElement extends ModelElement {

    public AttributeElement(String name) {
        super("Attribute", name);
    }

    public String getType() {
        return (String) getModelProperty("type");
    }

    public void setType(String type) {
        setModelProperty("type", type);
    }

    /** The visibility of the attribute. */
    public ModelVisibility getKind() {
        return (ModelVisibility) getModelProperty("visibility");
    }

    public void setKind(ModelVisibility visibility) {
        setModelProperty("visibility", visibility);
    }

    public ValidationScope getScope() {
        return (ValidationScope) getModelProperty("scope");
    }

    public void setScope(ValidationScope scope) {
        setModelProperty("scope", scope);
    }

    public void setVisibility(ModelVisibility visibility) {
        setKind(visibility);
    }

    /** The aggregation of the attribute as a part: 1 shared, 2 composite. */
    public void setKind(int aggregation) {
        setModelProperty("aggregation", aggregation);
    }

    public void setTypeName(String type) {
        setType(type);
    }

    /** Types the attribute by a model element; its type name becomes the element's name. */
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

    /** The aggregation of the attribute: 0 none, 1 shared, 2 composite. */
    public void setAggregationCode(int aggregation) {
        setKind(aggregation);
    }
}
