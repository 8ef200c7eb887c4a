/*
 * Implementations turn a diagram into one JSON object, using the factory to assign element ids.
 */
package app.diagram.json;

import com.google.gson.JsonObject;

import app.diagram.DiagramModel;

/**
 * Writes a diagram of the project as the JSON its DiagramKind reads.
 */
public interface JsonExporter {
    JsonObject toJson(DiagramModel diagram, ActivityDiagramFactory diagramFactory);
}
