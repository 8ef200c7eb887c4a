/*
 * The view of a relationship as a model type and two ends, implemented here by ConnectorModel,
 * LinkModel and BinaryRelationship, each with its own rule for which ends its setters take.
 */
package app.model;

import app.account.validation.ModelElement;

/**
 * A relationship between two model elements.
 */
public interface ModelConnector {

    String getModelType();

    ModelElement getFromModelElement();

    ModelElement getToModelElement();

    /** Joins the relationship to the element, when it can start at an element of its kind. */
    void setFromModelElement(ModelElement from);

    void setToModelElement(ModelElement to);
}
