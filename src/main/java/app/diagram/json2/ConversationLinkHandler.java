/*
 * Fixes both types of a ConnectorHandler, so a conversation link is built and joined exactly like
 * any other connection between its "from" and "to" ids.
 */
package app.diagram.json2;

import com.google.gson.JsonObject;

/**
 * A conversation link of a BPMN collaboration: a BPConversationLink connector between two
 * participants.
 */
public class ConversationLinkHandler extends ConnectorHandler
{
	public ConversationLinkHandler(ActivityDiagramWorkspace workspace, JsonObject json, String id)
	{
		super(workspace, json, id, "BPConversationLink", "BPConversationLink");
	}
}
