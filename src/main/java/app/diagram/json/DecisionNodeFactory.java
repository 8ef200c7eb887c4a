/*
 * Element factory for the diamond entries of an activity diagram import. Each entry is built by a
 * DecisionNodeBuilder, with DecisionNode as both shape and model type and an id taken from the
 * entry.
 */
package app.diagram.json;

import com.google.gson.JsonObject;

import app.diagram.json2.ActivityDiagramWorkspace;
import app.diagram.json2.ElementFactory;
import app.diagram.json2.ElementHandler;
import app.diagram.json2.IdGenerator;

final class DecisionNodeFactory extends ElementFactory {

    DecisionNodeFactory(ActivityDiagramWorkspace workspace) {
        super(workspace);
    }

    @Override
    public ElementHandler createHandler(ActivityDiagramWorkspace workspace, JsonObject object) {
        return new DecisionNodeBuilder(this, workspace, object, IdGenerator.getId(object), "DecisionNode", "DecisionNode");
    }
}
