/*
 * Adds one mind-map child per JSON element under a fixed parent node. Each child is named from a
 * prefix and a shared counter and coloured from a palette, then its own children are added by
 * recursing through MindMapDiagram.addMindMapBranch.
 */
package diagram.asm;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import diagram.importer.ElementBuilder;
import diagram.importer.MindMapNodeElement;
import app.diagram.parse.JsonHelper;

class MindMapChildConsumer implements Consumer<JsonElement>
{
	final Color[]				colors;
	final AtomicInteger			counter;
	final DiagramContext		diagram;
	final MindMapDiagram		mindMap;

	final ElementBuilder		parentNode;
	final String				prefix;
	
	MindMapChildConsumer(MindMapDiagram mindMap, AtomicInteger counter, String prefix, Color[] colors, 
		DiagramContext diagram, ElementBuilder parentNode)
	{
		this.mindMap = mindMap;
		this.counter = counter;
		this.prefix = prefix;
		this.colors = colors;
		this.diagram = diagram;
		this.parentNode = parentNode;
	}
	
	void addBranchNode(JsonElement child)
	{
		// The counter advances before the removed check, so removed children still use up a
		// number. With a -1 start and the second child removed, the kept children get ids ending
		// in 1 and 3.
		counter.addAndGet(1);
		
		JsonObject node = child.getAsJsonObject();
		boolean removed = JsonHelper.getBoolean(node, "isRemoved");
		if (removed)
			return;
		
		final String child_id = prefix + (counter.get() + 1);
		final Color color = colors[counter.get() % colors.length];
		
		ElementBuilder subChild = new MindMapNodeElement(diagram, node, child_id, color);
		subChild.setParent(parentNode);
		diagram.addElement(subChild);
		
		// Descendants get a fresh counter and a one-colour palette, so a whole branch keeps its
		// first-level colour.
		mindMap.addMindMapBranch(JsonHelper.getArray(node, "children"), diagram, subChild, subChild.uid + "-", 
			new AtomicInteger(-1), new Color[]{ color });
	}

	@Override
	public void accept(JsonElement child)
	{
		addBranchNode(child);		
	}
	
}
