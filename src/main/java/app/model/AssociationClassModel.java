/*
 * A ModelElement built with the fixed string "AssociationClass" and a name. It holds its two ends
 * as mutable fields behind the ModelConnector accessors. Both ends stay null until their setters
 * run, and nothing checks which elements they are.
 */
package app.model;

import app.account.validation.ModelElement;

/**
 * The model element of the link between an association and its association class; its ends are
 * the class and the association.
 */
public class AssociationClassModel extends ModelElement implements ModelConnector {

    private ModelElement from;
    private ModelElement to;

    public AssociationClassModel(String name) {
        super("AssociationClass", name);
    }

    @Override
    public ModelElement getFromModelElement() {
        return from;
    }

    @Override
    public ModelElement getToModelElement() {
        return to;
    }

    @Override
    public void setFromModelElement(ModelElement from) {
        this.from = from;
    }

    @Override
    public void setToModelElement(ModelElement to) {
        this.to = to;
    }
}
