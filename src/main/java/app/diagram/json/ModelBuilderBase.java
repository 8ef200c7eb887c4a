/*
 * Extends the JSON import with a typed stage. build converts the parsed JSON into the subclass's
 * class with Gson and then calls buildModel, which reads getData and records each created element
 * against its JSON id through register. lookup later maps a JSON id back to the diagram element,
 * and commitElements commits the diagram's changes.
 */
package app.diagram.json;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import diagram.data.DataModel;
import app.diagram.json2.ActivityDiagramWorkspace;
import app.model.DiagramElement;

/**
 * A task that reads its JSON into an object of its own type and builds the diagram from that
 * object, finding the elements it made by the ids of the JSON.
 */
public abstract class ModelBuilderBase<T> extends JsonImportTask {

    private final Map<String, String> elementIds = new HashMap<>();
    private T data;

    protected ModelBuilderBase(DataModel dataModel, String content, String type) {
        super(dataModel, content, type);
    }

    protected abstract Class<T> getJsonType();

    protected abstract void buildModel();

    @Override
    protected void build(ActivityDiagramWorkspace workspace) {
        // Gson maps fields by name onto the class from getJsonType and ignores JSON keys with no
        // matching field, so a misspelt key leaves its field unset instead of failing.
        data = new Gson().fromJson(json, getJsonType());
        buildModel();
    }

    protected T getData() {
        return data;
    }

    /** Records the element made for the JSON id. */
    protected void register(String jsonId, String elementId) {
        // A repeated JSON id replaces the earlier mapping.
        elementIds.put(jsonId, elementId);
    }

    /** The element of the diagram made for the JSON id, or null. */
    protected DiagramElement lookup(String jsonId) {
        String elementId = elementIds.get(jsonId);
        // Scans all diagram elements on every call. For an unregistered JSON id, elementId is null
        // and equals never matches, so the method returns null.
        for (DiagramElement element : getDiagram().getElements()) {
            if (element.getId().equals(elementId)) {
                return element;
            }
        }
        return null;
    }

    /** Tells the diagram's views that its elements were made. */
    protected void commitElements() {
        getDiagram().commitChanges();
    }
}
