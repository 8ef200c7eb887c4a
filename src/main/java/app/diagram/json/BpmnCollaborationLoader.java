/*
 * Imports a BPMN collaboration from JSON. Participants become pool nodes, and message flows and
 * conversation links become connectors between them. The workspace is then resolved, the diagram
 * laid out and the import finished.
 */
package app.diagram.json;

import diagram.data.DataModel;
import app.diagram.json2.ActivityDiagramWorkspace;
import app.diagram.json2.NodeFactory;
import app.generation.DiagramDescriptor;

class BpmnCollaborationLoader extends JsonImportTask {

    public BpmnCollaborationLoader(DataModel dataModel, String content, DiagramDescriptor descriptor) {
        super(dataModel, content, descriptor);
    }

    @Override
    protected void build(ActivityDiagramWorkspace workspace) {
        NodeFactory pools = new NodeFactory(workspace, "BPPool", "ConversationParticipant");
        MessageFlowImporter messageFlows = new MessageFlowImporter(this, workspace);
        ConversationLinkImporter conversationLinks = new ConversationLinkImporter(this, workspace);

        // The participants, messageFlows and conversationLinks keys must all hold arrays, and the
        // pool nodes are fed in before the two connector passes.
        json.get("participants").getAsJsonArray().forEach(pools);
        json.get("messageFlows").getAsJsonArray().forEach(messageFlows);
        json.get("conversationLinks").getAsJsonArray().forEach(conversationLinks);

        workspace.resolve();
        DiagramLayoutHelper.layout(getDiagram());
        finishImport();
    }
}
