/*
 * Element factory for the relationships array of DiagramModelLoader. Each entry becomes a
 * LinkHandler built with the shared import context, with its name moved to label.
 */
package app.diagram.json;

import com.google.gson.JsonObject;

import app.diagram.json2.ActivityDiagramWorkspace;
import app.diagram.json2.ConnectorHandler;
import app.diagram.json2.ElementFactory;
import app.diagram.json2.ElementHandler;
import app.diagram.json2.IdGenerator;
import app.diagram.json2.LinkHandler;

class RelationshipImporter extends ElementFactory {
    final DiagramModelLoader owner;

    RelationshipImporter(DiagramModelLoader owner, ActivityDiagramWorkspace workspace) {
        super(workspace);
        this.owner = owner;
    }

    @Override
    public ElementHandler createHandler(ActivityDiagramWorkspace workspace, JsonObject object) {
        // Entries without an id are given one from ConnectorHandler.generateId, so the entry
        // carries an id before IdGenerator.getId reads it.
        if (!object.has("id")) {
            object.addProperty("id", ConnectorHandler.generateId(object));
        }
        ElementHandler.renameProperty(object, "name", "label");
        return new LinkHandler(owner.importer, workspace, object, IdGenerator.getId(object));
    }
}
