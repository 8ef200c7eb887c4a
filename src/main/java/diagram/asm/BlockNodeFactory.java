/*
 * Turns a SysMLBlock entry into a builder bound to the block that InternalBlockDiagram already
 * holds, rather than creating a new node.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;
import diagram.importer.ExistingElementBuilder;
import app.diagram.parse.JsonHelper;

class BlockNodeFactory extends ElementConsumer
{
	final InternalBlockDiagram diagram;

	BlockNodeFactory(InternalBlockDiagram diagram, DiagramContext parent)
	{
		super(parent);
		
		this.diagram = diagram;
	}
	
	/**
	 * Reads diagram.block at call time, so the frame scan must have set it first.
	 */
	@Override
	public ElementBuilder createBuilder(DiagramContext context, JsonObject entry)
	{
		// The entry's uid is tied to the existing block and its frame shape.
		return new ExistingElementBuilder(context, entry, JsonHelper.getString(entry, "uid"), diagram.block,
			context.model.findDiagramElement(diagram.block), true);
	}
	
}
