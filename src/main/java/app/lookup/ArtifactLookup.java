/*
 * Walks up a model element's chain of owners, looking for an enterprise-architecture artifact.
 */
package app.lookup;

import app.account.validation.EnterpriseArchitectureArtifact;
import app.account.validation.ModelElement;

/** Finds the enterprise-architecture artifact an element lies in. */
public final class ArtifactLookup {

    private ArtifactLookup() {
    }

    /** The nearest owner of the element that is an artifact, or null. */
    public static EnterpriseArchitectureArtifact findParentArtifact(ModelElement element) {
        // Starts at the owner, so the element itself is never returned even when it is an
        // artifact; reaching a null owner ends the walk with null.
        for (ModelElement owner = element.getOwner(); owner != null; owner = owner.getOwner()) {
            if (owner instanceof EnterpriseArchitectureArtifact) {
                return (EnterpriseArchitectureArtifact) owner;
            }
        }
        return null;
    }
}
