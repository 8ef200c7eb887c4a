/*
 * Carries either a complete request or an error. Each static factory fills one side and leaves the
 * other null, and lock marks the request afterwards.
 */
package app.teltedex;

import app.diagram.DiagramModel;
import app.generation.ActivityDiagramSettings;
import app.generation.DiagramDescriptor;

/**
 * What the dialog's inputs ask to generate, or the message that says which input is missing. A
 * locked request regenerates its context diagram: its type cannot be changed.
 */
class GenerationRequest {
    final DiagramDescriptor descriptor;
    final ActivityDiagramSettings settings;
    final DiagramModel contextDiagram;
    final String errorMessage;
    boolean locked;

    private GenerationRequest(DiagramDescriptor descriptor, ActivityDiagramSettings settings,
            DiagramModel contextDiagram, String errorMessage) {
        this.descriptor = descriptor;
        this.settings = settings;
        this.contextDiagram = contextDiagram;
        this.errorMessage = errorMessage;
    }

    /**
     * Descriptor, settings and context diagram are all null here, so a caller can tell an error by
     * a non-null errorMessage.
     */
    static GenerationRequest error(String errorMessage) {
        return new GenerationRequest(null, null, null, errorMessage);
    }

    static GenerationRequest of(DiagramDescriptor descriptor, ActivityDiagramSettings settings,
            DiagramModel contextDiagram) {
        // errorMessage is null here; contextDiagram is whatever the caller passes, including null.
        return new GenerationRequest(descriptor, settings, contextDiagram, null);
    }

    /**
     * Sets the flag on this instance and returns it, so a request can be built and locked in one
     * expression.
     */
    GenerationRequest lock() {
        locked = true;
        return this;
    }
}
