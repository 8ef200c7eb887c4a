/*
 * Element factory for the messageFlows array of a BPMN collaboration. Each entry becomes a
 * BPMessageFlow connector handler with the entry's id and both trailing arguments left null.
 */
package app.diagram.json;

import com.google.gson.JsonObject;

import app.diagram.json2.ActivityDiagramWorkspace;
import app.diagram.json2.ConnectorHandler;
import app.diagram.json2.ElementFactory;
import app.diagram.json2.ElementHandler;
import app.diagram.json2.IdGenerator;

class MessageFlowImporter extends ElementFactory {
    final BpmnCollaborationLoader owner;

    MessageFlowImporter(BpmnCollaborationLoader owner, final ActivityDiagramWorkspace workspace) {
        super(workspace);
        this.owner = owner;
    }

    @Override
    public ElementHandler createHandler(ActivityDiagramWorkspace workspace, JsonObject object) {
        return new ConnectorHandler(workspace, object, IdGenerator.getId(object) , "BPMessageFlow", null, null);
    }
}
