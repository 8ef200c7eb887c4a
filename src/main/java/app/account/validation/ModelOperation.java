/*
 * Models a class's operation, keeping its return type, abstract flag, visibility and scope under
 * fixed keys of the inherited properties map. The getters cast whatever those keys hold, and
 * ModelCopier carries all of them along. Several setters here are aliases of one another.
 */
package app.account.validation;

import diagram.validation.ValidationScope;

/**
 * The model element of an operation of a class; its parameters are its children.
 */
public class ModelOperation extends ModelElement {

    public ModelOperation(String name) {
        super("Operation", name);
    }

    public String getReturnType() {
        return (String) getModelProperty("returnType");
    }

    public void setReturnType(String returnType) {
        setModelProperty("returnType", returnType);
    }

    public boolean isAbstract() {
        // An operation never marked has null here, which counts as not abstract.
        return Boolean.TRUE.equals(getModelProperty("abstract"));
    }

    /**
     * Marks the operation abstract (the class builder's form: its member texts carry the abstract
     * flag as "optional").
     */
    public void setOptional(boolean isAbstract) {
        setModelProperty("abstract", isAbstract);
    }

    /** The visibility of the operation. */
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

    public void setReturnTypeName(String returnType) {
        setReturnType(returnType);
    }

    /** Types the operation's result by a model element; its return type becomes the element's name. */
    public void setReturnType(ModelElement returnType) {
        setModelProperty("returnTypeElement", returnType);
        // Keeps the element and copies its name as text at this moment, so renaming the element
        // later leaves the text unchanged; a null element throws.
        setReturnType(returnType.getName());
    }
}
