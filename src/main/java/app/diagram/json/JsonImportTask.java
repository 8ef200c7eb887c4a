/*
 * Parses its content into a JSON object in the constructor. On execute it takes the given diagram,
 * or creates one in the data model, and hands a workspace over it to the subclass's build.
 * Subclasses call finishImport when their build is done, which needs the diagram that execute set.
 * The diagram and the callback are kept in fields between execute and finishImport.
 */
package app.diagram.json;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Component;

import diagram.data.DataModel;
import app.diagram.DiagramModel;
import app.diagram.json2.ActivityDiagramWorkspace;
import app.diagram.json2.ElementHandler;
import app.generation.ActivityDiagramSettings;
import app.generation.DiagramDescriptor;
import app.ui.DiagramOpener;

/**
 * A task that builds a JSON object into a diagram of the descriptor's type, named by its
 * diagramTitle.
 */
public abstract class JsonImportTask implements DiagramTask {

    private final DataModel dataModel;
    private final String type;
    protected JsonObject json;
    private DiagramModel diagram;
    private DiagramCallback callback;

    /**
     * Content that is no JSON object fails here, before any diagram is made.
     */
    public JsonImportTask(DataModel dataModel, String content, DiagramDescriptor descriptor) {
        this(dataModel, content, descriptor.getType());
    }

    JsonImportTask(DataModel dataModel, String content, String type) {
        this.dataModel = dataModel;
        this.type = type;
        // JsonParser throws on malformed text, and getAsJsonObject throws when the text is valid
        // JSON but is an array or a primitive.
        json = JsonParser.parseString(content).getAsJsonObject();
    }

    protected abstract void build(ActivityDiagramWorkspace workspace);

    @Override
    public void execute(DiagramModel diagram, ActivityDiagramFactory diagramFactory, Component component,
            ActivityDiagramSettings settings, DiagramCallback callback) {
        this.callback = callback;
        // A given diagram is reused as it is; only a null diagram makes a new document, of the
        // task's type and titled from the JSON's diagramTitle.
        this.diagram = diagram != null ? diagram : dataModel.getDiagramFactory().createDocument(type,
                ElementHandler.getString(json, "diagramTitle"), false, false);
        build(new ActivityDiagramWorkspace(this.diagram, diagramFactory, settings));
    }

    public DiagramModel getDiagram() {
        return diagram;
    }

    protected DataModel getDataModel() {
        return dataModel;
    }

    /**
     * Opens the diagram built and hands it to the callback.
     */
    protected void finishImport() {
        // Committing comes before opening and before the callback, so both are given the diagram
        // after its changes are committed.
        diagram.commitChanges();
        DiagramOpener.open(diagram, 'o');
        // The callback is optional; without one the import ends once the diagram is opened.
        if (callback != null) {
            callback.onCreated(diagram);
        }
    }
}
