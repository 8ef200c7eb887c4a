/*
 * Builds one mind-map node and, when the node has a parent, a connector link from the parent to
 * it. resolveLinks adds the connector to the context while links are being resolved. createResult
 * makes the node auto-size, picks its x from markers in the uid and applies the optional color.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import java.awt.Color;

import app.diagram.parse.LabelParser;
import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;
import app.diagram.DiagramElement2;

public class MindMapNodeElement extends ElementBuilder
{
	public MindMapNodeElement(DiagramContext context, JsonObject json, String uid, Color color)
	{
		super(context, json, uid);
		this.color = color;
	}

	private final Color color;

	@Override
	public void resolveLinks()
	{
		super.resolveLinks();
		ElementBuilder parentRef = this.getParent2();
		if (parentRef != null)
		{
			// create a connector element
			JsonObject json = new JsonObject();
			// The connector gets an empty JSON and the uid "to-" plus this node's uid, such as
			// "to-n5" for node "n5", with the parent as source and this node as target.
			ElementBuilder connector = new LinkElement(this.context, json, false, "MindConnector", "MindConnector", null,
					"to-" + this.uid, parentRef.uid, this.uid);
			this.context.addElement(connector);
			connector.resolveLinks();
		}
	}

	@Override
	protected BuildResult createResult()
	{
		String title = LabelParser.parseText(this.json, "label").text;
		BuildResult result = super.buildResultOrReuse("MindMapNode", title, "MindMapNode", true);
		((DiagramElement2)result.view).setAutoSize(true);

		// set the default x position of this node
		DiagramElement2 mindNode = (DiagramElement2)result.view;
		// A uid containing "-regular-" gives x 200, "-reverse-" gives x 0, and any other uid gives
		// x 100.
		if (this.uid.contains("-regular-"))
			mindNode.setX(200);
		else if (this.uid.contains("-reverse-"))
			mindNode.setX(0);
		else
			mindNode.setX(100);
		// A null color keeps the default style.
		if (this.color != null)
			mindNode.getStyle().setColor(this.color);
		return result;
	}
}
