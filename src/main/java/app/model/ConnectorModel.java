/*
 * A relationship whose two ends are plain ModelElement fields, set and read as given. Unlike
 * LinkModel and BinaryRelationship, it checks no kind, so any element, null included, can be
 * either end.
 */
package app.model;

import app.account.validation.ModelElement;

/**
 * The model element of a relationship whose ends may be model elements of any kind: a
 * transition, a message, a flow.
 */
public class ConnectorModel extends ModelElement implements ModelConnector {

    /**
     * Both ends are null until set; passing null to a setter clears that end.
     */
    private ModelElement fromElement;
    private ModelElement toElement;

    public ConnectorModel(String modelType, String name) {
        super(modelType, name);
    }

    @Override
    public ModelElement getFromModelElement() {
        return fromElement;
    }

    @Override
    public ModelElement getToModelElement() {
        return toElement;
    }

    @Override
    public void setFromModelElement(ModelElement from) {
        this.fromElement = from;
    }

    @Override
    public void setToModelElement(ModelElement to) {
        this.toElement = to;
    }
}
