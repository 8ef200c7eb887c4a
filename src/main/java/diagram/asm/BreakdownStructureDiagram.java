/*
 * Turns a breakdown tree in the diagram JSON into nodes and connectors by walking it depth first
 * from "root", giving each node an id built from its path of child numbers. populateDiagram adds
 * everything to the context, then calls finishLayout on it and finishDiagram to lay out, commit
 * and show the result.
 */
package diagram.asm;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Component;

import diagram.data.DataModel;
import diagram.importer.LinkElement;
import diagram.importer.SimpleElement;
import app.diagram.parse.JsonHelper;

/**
 * Populates a breakdown structure from its tree: the "root" element and the elements under it,
 * each with its children on the left and on the right.
 */
public class BreakdownStructureDiagram extends BaseDiagram
{
	public BreakdownStructureDiagram(DataModel model, JsonObject inDiagram, Component parent)
	{
		super(model, inDiagram, "BreakdownStructure", parent);
	}

	/**
	 * Adds the element as a node with the id, joined to its parent's node by a connector, then its
	 * children: those of node "0" get "0-1", "0-2" and so on, the left ones first.
	 */
	final void addNode(JsonObject element, String id, String parentId, DiagramContext diagram)
	{
		// The node JSON is built here and carries only the generated uid and the element's "label"
		// as its display.
		JsonObject node = new JsonObject();
		node.addProperty("uid", id);
		node.addProperty("display", JsonHelper.getString(element, "label"));
		diagram.addElement(new SimpleElement(diagram, node, "BreakdownStructureNode", "BreakdownStructureNode", null));
		// The root gets no connector; every other node's link has uid "to-" plus its own id and is
		// given the parent id and then the child id, e.g. "to-0-1" from "0" to "0-1".
		if (parentId != null)
			diagram.addElement(new LinkElement(diagram, new JsonObject(), false, "BreakdownStructureLink", 
				"BreakdownStructureLink", null, "to-" + id, parentId, id));

		// One counter spans both sides, so two left children and one right child of "0" get "0-1",
		// "0-2" and "0-3".
		int count = 0;
		for (String side : new String[]{ "childrenLeft", "childrenRight" })
			for (JsonElement child : JsonHelper.getArray(element, side))
				addNode(child.getAsJsonObject(), id + "-" + (++count), id, diagram);
	}

	@Override
	protected void populateDiagram(DiagramContext diagram)
	{
		JsonObject root = JsonHelper.getObject(diagramData, "root");
		// Without a root only finishLayout and finishDiagram run, leaving the diagram empty.
		if (root != null)
			addNode(root, "0", null, diagram);
		diagram.finishLayout();
		finishDiagram();
	}
}
