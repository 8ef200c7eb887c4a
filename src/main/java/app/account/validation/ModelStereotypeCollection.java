package app.account.validation;

/**
 * The stereotypes applied to a model element.
 */
public class ModelStereotypeCollection extends MetaModelElementCollection {
    /** Applies the stereotype of the name, the project's own when it has one. */
    public void ensureHasStereotype(String name, SkinParams skinParams) {
        addMetaModelElement(skinParams.findOrCreateElement("Stereotype", name, true));
    }
}
