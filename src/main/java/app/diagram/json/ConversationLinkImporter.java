/*
 * Element factory used by BpmnCollaborationLoader for the conversationLinks array. Each entry
 * becomes a ConversationLinkHandler whose id IdGenerator.getId obtains from the entry.
 */
package app.diagram.json;

import com.google.gson.JsonObject;

import app.diagram.json2.ActivityDiagramWorkspace;
import app.diagram.json2.ConversationLinkHandler;
import app.diagram.json2.ElementFactory;
import app.diagram.json2.ElementHandler;
import app.diagram.json2.IdGenerator;

class ConversationLinkImporter extends ElementFactory {

    final BpmnCollaborationLoader owner;

    ConversationLinkImporter(BpmnCollaborationLoader owner, final ActivityDiagramWorkspace workspace) {
        super(workspace);
        this.owner = owner;
    }

    @Override
    public ElementHandler createHandler(ActivityDiagramWorkspace workspace, JsonObject object) {
        return new ConversationLinkHandler(workspace, object, IdGenerator.getId(object));
    }
}
