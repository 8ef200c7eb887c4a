/*
 * Base for per-kind factories: subclasses must create a task from the data model, the raw content
 * and the descriptor, and may override createExporter to supply a JsonExporter.
 */
package app.diagram.json;

import diagram.data.DataModel;
import app.generation.DiagramDescriptor;

/**
 * One kind of diagram content that AI generation builds into the project: its task builds the
 * content, its exporter (when it has one) writes a diagram back as that content.
 */
public abstract class DiagramKind {

    public abstract DiagramTask createTask(DataModel dataModel, String content, DiagramDescriptor descriptor);

    /**
     * Null for a kind that writes no diagram back.
     */
    public JsonExporter createExporter(DiagramDescriptor descriptor) {
        return null;
    }
}
