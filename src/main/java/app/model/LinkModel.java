/*
 * A relationship whose ends are held as ClassModel fields. The typed setters take any ClassModel,
 * null included, while the ModelConnector setters take only class-like elements and ignore the
 * rest. The ModelConnector getters return the typed fields widened to ModelElement, and
 * ConstrainedRelationship and ExtendModel build on this class.
 */
package app.model;

import app.account.validation.ClassModel;
import app.account.validation.ModelElement;

/**
 * The model element of a generalization, realization, dependency, include or extend relation.
 */
public class LinkModel extends ModelElement implements ModelConnector {

    /**
     * Both ends are null until set.
     */
    private ClassModel fromElement;
    private ClassModel toElement;

    public LinkModel(String modelType, String name) {
        super(modelType, name);
    }

    public ClassModel getFromElement() {
        return fromElement;
    }

    public void setFromElement(ClassModel fromElement) {
        this.fromElement = fromElement;
    }

    public ClassModel getToElement() {
        return toElement;
    }

    public void setToElement(ClassModel toElement) {
        this.toElement = toElement;
    }

    @Override
    public ModelElement getFromModelElement() {
        return getFromElement();
    }

    @Override
    public ModelElement getToModelElement() {
        return getToElement();
    }

    /** Only a class-like element is taken. */
    @Override
    public void setFromModelElement(ModelElement from) {
        // A non-class element, or null since instanceof is false for it, leaves the start as it
        // was; only setFromElement(null) clears it.
        if (from instanceof ClassModel) {
            setFromElement((ClassModel) from);
        }
    }

    @Override
    public void setToModelElement(ModelElement to) {
        if (to instanceof ClassModel) {
            setToElement((ClassModel) to);
        }
    }
}
