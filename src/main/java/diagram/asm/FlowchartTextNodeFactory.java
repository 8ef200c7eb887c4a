/*
 * Builds each text-shape entry as a TextBoxElement with tool name TextBox and no stereotype or
 * property prefix, and keeps the flowchart populator in its diagram field.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;

class FlowchartTextNodeFactory extends ElementConsumer
{
	final FlowchartDiagram				diagram;

	FlowchartTextNodeFactory(FlowchartDiagram diagram, DiagramContext parent)
	{
		super(parent);
		this.diagram = diagram;
	}

	@Override
	public ElementBuilder createBuilder(DiagramContext context, JsonObject entry)
	{
		return new TextBoxElement(this, context, entry, null, "TextBox", null);
	}
}
