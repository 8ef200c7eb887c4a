/*
 * Searches only the direct children of a container, in their order, for a given name.
 */
package app.lookup;

import app.account.validation.ModelElement;

/**
 * Finds model elements by name.
 */
public final class ModelLookup {

    private ModelLookup() {
    }

    /** The first child of the container with the name, or null. */
    public static ModelElement findByName(ModelElement container, String name) {
        for (ModelElement child : container.getChildren()) {
            // A null name matches a child whose name is null, so null is searched for like any
            // other name.
            if (name == null ? child.getName() == null : name.equals(child.getName())) {
                return child;
            }
        }
        return null;
    }
}
