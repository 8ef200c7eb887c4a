/*
 * Scans diagram groups for a frame shape. For each frame found, it builds a SysMLBlock node from
 * the frame's uid and display text, stores it in the InternalBlockDiagram's block field and
 * applies the block stereotype.
 */
package diagram.asm;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Consumer;

import diagram.importer.ElementBuilder;
import app.account.validation.BlockNode;
import app.diagram.parse.JsonHelper;
import app.diagram.parse.LabelParser;
import app.diagram.parse.TextBlock;

class FrameGroupConsumer implements Consumer<JsonElement>
{
	final ElementMap				frameDisplay;
	final InternalBlockDiagram		diagram;

	FrameGroupConsumer(InternalBlockDiagram diagram, ElementMap frameDisplay)
	{
		this.diagram = diagram;
		this.frameDisplay = frameDisplay;
	}
	
	void findFrames(JsonElement e)
	{
		// getAsJsonObject throws for a group that is not an object; InternalBlockDiagram catches
		// that and falls back to the base diagram.
		JsonObject e0 = e.getAsJsonObject();
		
		String stype = ElementBuilder.findMatchingShapeName(e0, "frame");
		if (!"frame".equals(stype))
			return;
		
		String uid = JsonHelper.getString(e0, "uid");
		
		TextBlock display = LabelParser.parseText(e0, "display");
		// Each frame overwrites diagram.block, so when there are several frames the last one is
		// kept.
		diagram.block = (BlockNode)ElementBuilder.buildResultFor(
			uid, frameDisplay, null, diagram.model.getSkinParams(), "SysMLBlock", display.text, null, null, null).node;
		ElementBuilder.getStereotype(diagram.block, "block", diagram.model.getSkinParams());
	}

	@Override
	public void accept(JsonElement e)
	{
		findFrames(e);
	}
}
