/*
 * Imports a mind map from the last entry of the mindmaps array. It ensures the diagram has a root
 * element and, when a regular root exists, adds that root node under it. It then adds the regular
 * and reverse children as numbered, coloured branches before finishing the layout.
 */
package diagram.asm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Component;
import java.util.concurrent.atomic.AtomicInteger;

import diagram.core.MindMapDiagramBase;
import diagram.data.DataModel;
import diagram.importer.ElementBuilder;
import diagram.importer.ExistingElementBuilder;
import diagram.importer.MindMapNodeElement;
import app.account.validation.ModelElement;
import app.diagram.parse.JsonHelper;

public class MindMapDiagram extends BaseDiagram
{
	public MindMapDiagram(DataModel model, JsonObject inDiagram, Component parent)
	{
		super(model, inDiagram, "MindMapDiagram", parent);
	}

	/**
	 * Runs one MindMapChildConsumer per node, and all of them share the given counter and palette.
	 */
	final void addMindMapBranch(JsonArray nodes, DiagramContext diagram, ElementBuilder parent, String prefix, 
		AtomicInteger counter, Color[] colors)
	{		
		nodes.forEach(new MindMapChildConsumer(this, counter, prefix, colors, diagram, parent));
	}

	@Override
	protected void populateDiagram(DiagramContext diagram)
	{
		MindMapDiagramBase mindMapDiagram = (MindMapDiagramBase)getDiagram();
		
		// createNode records whether the root element was created here and is handed to the root
		// builder.
		boolean createNode = false;
		ModelElement rootNode = mindMapDiagram.getRootElement();
		if (rootNode == null)
		{
			createNode = true;
			mindMapDiagram.createRootElement();
			rootNode = mindMapDiagram.getRootElement();
		}

		ExistingElementBuilder root = new ExistingElementBuilder(diagram, new JsonObject(), "mindmap", rootNode, 
			createNode);
		
		JsonArray mindmaps = JsonHelper.getArray(diagramData, "mindmaps");
		// Expects at least one entry; an empty mindmaps array makes get(-1) throw.
		JsonElement latest = mindmaps.get(mindmaps.size() - 1);
		JsonObject latestObj = latest.getAsJsonObject();
		
		final JsonObject root1 = JsonHelper.getObjectAt(latestObj, new String[]{ "regular", "root" });
		final JsonObject root2 = JsonHelper.getObjectAt(latestObj, new String[]{ "reverse", "root" });
		
		ElementBuilder rootBuilder = null;
		if (root1 != null)
		{
			rootBuilder = new MindMapNodeElement(diagram, root1, "0", null);
			rootBuilder.setParent(root);
			diagram.addElement(rootBuilder);
		}

		Color[] colors = new Color[]
			{
					new Color(0xBE, 0x00, 0x00), new Color(0x00, 0xBB, 0xA7), new Color(0xBB, 0x00, 0x5E),
					new Color(0x00, 0x64, 0xBE), new Color(0xED, 0xD0, 0x26), new Color(0x47, 0x00, 0xBB),
					new Color(0x89, 0xBB, 0x00), new Color(0x9B, 0x00, 0xBB), new Color(0x00, 0xBB, 0x17),
					new Color(0xBE, 0x64, 0x00)
			};
		
		// One counter is shared by both sides, so reverse children continue after the regular
		// ones. With three regular children, the first reverse child gets id 0-reverse-4 and the
		// fourth palette colour.
		AtomicInteger counter = new AtomicInteger(-1);
		if (root1 != null)
			addMindMapBranch(JsonHelper.getArray(root1, "children"), diagram, rootBuilder, "0-regular-", counter,
					colors);
		if (root2 != null)
			addMindMapBranch(JsonHelper.getArray(root2, "children"), diagram, rootBuilder, "0-reverse-", counter,
					colors);

		diagram.finishLayout();
		
		// Layout is switched off after finishLayout and before finishDiagram, and the layout key
		// is set last.
		getDiagram().setLayoutEnabled(false);
		finishDiagram();
		getDiagram().setLayoutKey("0LaOuNo");
	}
}
