/*
 * Builds an element of model type "InteractionLifeLine" that fills LifelineModel's destroyed flag
 * from a model property.
 */
package app.account.validation;

/**
 * The model element of a lifeline; it owns the activations on it.
 */
public class LifelineElement extends ModelElement implements LifelineModel {

    public LifelineElement(String name) {
        super("InteractionLifeLine", name);
    }

    public MetaModelElementCollection getChildActivations(boolean create) {
        // Activations sit under "childActivations", the same key that ActivationBox uses.
        return getModelPropertyAsMetaModelElementCollection("childActivations", create);
    }

    public ModelStereotypeCollection getStereotypes(boolean create) {
        // Hands create on to the inherited stereotype collection.
        return getStereotypeCollection(create);
    }

    @Override
    public void setDestroyed(boolean destroyed) {
        // Writes the flag as an autoboxed Boolean.
        setModelProperty("destroyed", destroyed);
    }
}
