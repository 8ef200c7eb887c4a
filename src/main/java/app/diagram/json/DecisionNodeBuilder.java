/*
 * Builds decision nodes the same way as any IdGenerator element, then switches the created shape
 * to decision styling.
 */
package app.diagram.json;

import com.google.gson.JsonObject;

import app.diagram.json2.ActivityDiagramWorkspace;
import app.diagram.json2.IdGenerator;
import app.diagram.DiagramElement2;

class DecisionNodeBuilder extends IdGenerator {

    final DecisionNodeFactory owner;

    DecisionNodeBuilder(DecisionNodeFactory owner, ActivityDiagramWorkspace workspace, JsonObject object, String id, String shapeType, String modelType) {
        super(workspace, object, id, shapeType, modelType);
        this.owner = owner;
    }

    @Override
    protected BuildResult create() {
        BuildResult result = super.create();
        ((DiagramElement2) result.shape).setDecisionStyle(true);
        return result;
    }
}
