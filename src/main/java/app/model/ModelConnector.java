package app.model;

import app.account.validation.ClassModel;
import app.account.validation.ModelElement;

/**
 * A relationship between two class-like model elements.
 */
public interface ModelConnector {

    String getModelType();

    ModelElement getFromModelElement();

    ModelElement getToModelElement();

    void setFromModelElement(ClassModel from);

    void setToModelElement(ClassModel to);
}
