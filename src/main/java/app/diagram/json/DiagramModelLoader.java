/*
 * Imports a generic element-and-relationship diagram from JSON. Each elements entry becomes a node
 * through ElementImporter and each relationships entry a link through RelationshipImporter, after
 * which the workspace is resolved, laid out and finished.
 */
package app.diagram.json;

import diagram.data.DataModel;
import app.diagram.json2.ActivityDiagramWorkspace;
import app.diagram.json2.ContextProvider;
import app.diagram.json2.ElementHandler;
import app.generation.DiagramDescriptor;

class DiagramModelLoader extends JsonImportTask {

    /**
     * This context is shared with the element and relationship importers, which use it to look up
     * element types and exclusions.
     */
    final ContextProvider importer;

    public DiagramModelLoader(ContextProvider importer, DataModel dataModel, String content, DiagramDescriptor descriptor) {
        super(dataModel, content, descriptor);
        this.importer = importer;
        // The rename is done in the constructor, so the JSON already carries diagramTitle by the
        // time build reads it.
        ElementHandler.renameProperty(json, "title", "diagramTitle");
    }

    @Override
    protected void build(ActivityDiagramWorkspace workspace) {
        ElementImporter elementImporter = new ElementImporter(this, workspace);
        RelationshipImporter relationshipImporter = new RelationshipImporter(this, workspace);

        json.get("elements").getAsJsonArray().forEach(elementImporter);
        json.get("relationships").getAsJsonArray().forEach(relationshipImporter);

        workspace.resolve();
        DiagramLayoutHelper.layout(getDiagram());

        finishImport();
    }
}
