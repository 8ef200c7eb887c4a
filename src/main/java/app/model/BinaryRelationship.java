package app.model;

import app.account.validation.ModelClassifier;
import app.account.validation.ModelElement;

/**
 * The model element of a relationship joined to its two elements through its two end elements.
 */
public class BinaryRelationship extends ModelElement {

    private final ModelClassifier from = new ModelClassifier();
    private final ModelClassifier to = new ModelClassifier();

    public BinaryRelationship(String modelType, String name) {
        super(modelType, name);
        addChild(from);
        addChild(to);
    }

    public ModelClassifier getFrom() {
        return from;
    }

    public ModelClassifier getTo() {
        return to;
    }
}
