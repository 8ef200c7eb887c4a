/*
 * An ElementFactory bound to a workspace that also keeps its SysmlModelLoader owner. It answers
 * every createHandler call with a fresh AssociationHandler for the given object, using the
 * workspace passed to that call rather than the one given at construction.
 */
package app.diagram.json;

import com.google.gson.JsonObject;

import app.account.validation.ModelAggregationKind;
import app.diagram.json2.ActivityDiagramWorkspace;
import app.diagram.json2.AssociationHandler;
import app.diagram.json2.ConnectorHandler;
import app.diagram.json2.ElementFactory;
import app.diagram.json2.ElementHandler;

class AggregationImporter extends ElementFactory {

    final SysmlModelLoader owner;

    AggregationImporter(SysmlModelLoader owner, ActivityDiagramWorkspace workspace) {
        super(workspace);
        this.owner = owner;
    }

    @Override
    public ElementHandler createHandler(ActivityDiagramWorkspace workspace, JsonObject object) {
        // The id is aggregation_ followed by the id generated from the object, and the association
        // is built as shared.
        return new AssociationHandler(workspace, object, "aggregation_" + ConnectorHandler.generateId(object), ModelAggregationKind.SHARED);
    }
}
