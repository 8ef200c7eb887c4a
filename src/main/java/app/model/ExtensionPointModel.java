/*
 * An element of model type "ExtensionPoint" that is always made with a null name.
 */
package app.model;

import app.account.validation.ModelElement;

/**
 * The model element of an extension point of an extend relation.
 */
public class ExtensionPointModel extends ModelElement {

    public ExtensionPointModel() {
        super("ExtensionPoint", null);
    }
}
