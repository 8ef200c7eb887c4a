/*
 * A relationship whose two ends are ModelClassifier objects made with it and added as its children
 * in the constructor. The ModelConnector end methods read and write the element each classifier
 * holds, and setting an end takes only a ClassModel; any other element, or null, leaves that end
 * unchanged.
 */
package app.model;

import app.account.validation.ClassModel;
import app.account.validation.ModelClassifier;
import app.account.validation.ModelElement;

/**
 * The model element of a relationship joined to its two elements through its two end elements.
 */
public class BinaryRelationship extends ModelElement implements ModelConnector {

    /**
     * Each end object lives as long as the relationship and is never replaced, so getFrom and
     * getTo always return the same objects.
     */
    private final ModelClassifier from = new ModelClassifier();
    private final ModelClassifier to = new ModelClassifier();

    public BinaryRelationship(String modelType, String name) {
        super(modelType, name);
        // Adding both ends as children puts them in the relationship's own element tree before any
        // end element is set.
        addChild(from);
        addChild(to);
    }

    public ModelClassifier getFrom() {
        return from;
    }

    public ModelClassifier getTo() {
        return to;
    }

    @Override
    public ModelElement getFromModelElement() {
        return from.getElement();
    }

    @Override
    public ModelElement getToModelElement() {
        return to.getElement();
    }

    /** Only a class-like element is taken. */
    @Override
    public void setFromModelElement(ModelElement element) {
        if (element instanceof ClassModel) {
            from.setElement((ClassModel) element);
        }
    }

    @Override
    public void setToModelElement(ModelElement element) {
        // As for the start, an argument that is not a ClassModel, null included since instanceof
        // is false for it, is ignored.
        if (element instanceof ClassModel) {
            to.setElement((ClassModel) element);
        }
    }
}
