/*
 * Looks up the diagram of an enterprise-architecture artifact by name, scanning the open project's
 * diagrams in creation order.
 */
package app.diagram;

import app.account.validation.EnterpriseArchitectureArtifact;
import app.core.ApplicationContext;

/** Finds the diagram of an enterprise-architecture artifact. */
public final class DiagramLookup {

    private DiagramLookup() {
    }

    /** The diagram of the open project that bears the artifact's name, or null. */
    public static DiagramModel findDiagram(EnterpriseArchitectureArtifact artifact) {
        for (DiagramModel diagram
                : ApplicationContext.getInstance().getProject().getDiagramFactory().getDiagrams()) {
            // Exact, case-sensitive match; since names a caller passes are not made unique, the
            // first diagram made under that name wins.
            if (diagram.getName().equals(artifact.getName())) {
                return diagram;
            }
        }
        return null;
    }
}
