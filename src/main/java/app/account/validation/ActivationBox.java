/*
 * Builds an element of model type "Activation" that keeps nested activations in a collection
 * property.
 */
package app.account.validation;

/**
 * The model element of an activation; activations nest in it.
 */
public class ActivationBox extends ModelElement {

    public ActivationBox(String name) {
        super("Activation", name);
    }

    public MetaModelElementCollection getChildActivations(boolean create) {
        // Passes create on, so asking without create may yield no collection for an activation
        // that has no children.
        return getModelPropertyAsMetaModelElementCollection("childActivations", create);
    }
}
