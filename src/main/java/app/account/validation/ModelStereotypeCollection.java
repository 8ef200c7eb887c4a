package app.account.validation;

import java.util.ArrayList;
import java.util.List;

/**
 * The stereotypes of a model element: shared root "Stereotype" elements of the repository.
 */
public class ModelStereotypeCollection {

    private final List<ModelElement> stereotypes = new ArrayList<>();

    /** Gives the element the stereotype of the name unless it has it already. */
    public void ensureHasStereotype(String name, SkinParams repository) {
        ModelElement stereotype = repository.findOrCreateElement("Stereotype", name, true);
        if (!stereotypes.contains(stereotype)) {
            stereotypes.add(stereotype);
        }
    }

    /** The number is accepted for the callers' form. */
    public void ensureHasStereotype(String name, SkinParams repository, int number) {
        ensureHasStereotype(name, repository);
    }

    public ModelElement[] toArray() {
        return stereotypes.toArray(new ModelElement[0]);
    }
}
