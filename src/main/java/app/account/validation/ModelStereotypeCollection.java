/*
 * Holds an element's stereotypes as references to shared root Stereotype elements of a repository,
 * adding a stereotype by name only when it is not already present.
 */
package app.account.validation;

import java.util.Arrays;

/**
 * The stereotypes of a model element: shared root "Stereotype" elements of the repository.
 */
public class ModelStereotypeCollection extends MetaModelElementCollection
        implements StereotypeContainer {

    /** Gives the element the stereotype of the name unless it has it already. */
    public void ensureHasStereotype(String name, SkinParams repository) {
        // The stereotype stays a root element, found or created once per name, so every element
        // that carries it shares one instance.
        ModelElement stereotype = repository.findOrCreateElement("Stereotype", name, true);
        if (!Arrays.asList(toArray()).contains(stereotype)) {
            addMetaModelElement(stereotype);
        }
    }

    /** The number is accepted for the callers' form. */
    public void ensureHasStereotype(String name, SkinParams repository, int number) {
        ensureHasStereotype(name, repository);
    }

    @Override
    public ModelElement addStereotype(String name, SkinParams repository) {
        ensureHasStereotype(name, repository);
        return repository.findElement("Stereotype", name);
    }
}
