package app.diagram.json;

import java.awt.Component;

import app.diagram.DiagramModel;
import app.generation.ActivityDiagramSettings;

/**
 * Builds the content a DiagramKind was given into the project.
 */
public interface DiagramTask {

    /**
     * With a null diagram the task makes its own diagram in the project. The callback, when there
     * is one, hears the diagram built.
     */
    void execute(DiagramModel diagram, ActivityDiagramFactory diagramFactory, Component component,
            ActivityDiagramSettings settings, DiagramCallback callback);
}
