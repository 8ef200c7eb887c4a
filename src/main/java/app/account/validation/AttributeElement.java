package app.account.validation;

import diagram.validation.ValidationScope;

/**
 * The model element of an attribute of a class: its name, type, visibility and scope.
 */
public class AttributeElement extends TypedElement {

    public AttributeElement(String name) {
        super("Attribute", name);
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
}
