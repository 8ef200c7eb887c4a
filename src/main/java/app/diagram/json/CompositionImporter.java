/*
 * Element factory used by SysmlModelLoader for its compositions array; for each JSON entry it
 * creates an AssociationHandler marked as a composite aggregation.
 */
package app.diagram.json;

import com.google.gson.JsonObject;

import app.account.validation.ModelAggregationKind;
import app.diagram.json2.ActivityDiagramWorkspace;
import app.diagram.json2.AssociationHandler;
import app.diagram.json2.ConnectorHandler;
import app.diagram.json2.ElementFactory;
import app.diagram.json2.ElementHandler;

class CompositionImporter extends ElementFactory {

    final SysmlModelLoader owner;

    CompositionImporter(SysmlModelLoader owner, ActivityDiagramWorkspace workspace) {
        super(workspace);
        this.owner = owner;
    }

    @Override
    public ElementHandler createHandler(ActivityDiagramWorkspace workspace, JsonObject object) {
        // The handler id is composition_ followed by the id that ConnectorHandler.generateId
        // derives from the entry, and the aggregation kind is COMPOSITE.
        return new AssociationHandler(workspace, object, "composition_" + ConnectorHandler.generateId(object), ModelAggregationKind.COMPOSITE);
    }
}
