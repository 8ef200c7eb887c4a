/*
 * Adds the target elements to the named property of the owner by calling ModelProperties.set,
 * which takes its arguments as owner, property, then targets.
 */
package app.reference;

import app.account.validation.ModelElement;
import app.properties.ModelProperties;

/**
 * Links model elements as the references of another element's property.
 */
public final class ReferenceLinker {
    private ReferenceLinker() {
    }

    public static void link(ModelElement[] targets, ModelElement owner, String property) {
        ModelProperties.set(owner, property, targets);
    }
}
