/*
 * Imports an internal block diagram. When no target diagram is given, getOrCreateDiagram scans the
 * groups for a frame to fill block and then creates a frame-group diagram bound to that block.
 * populateDiagram maps frame entries onto the same block through BlockNodeFactory and registers
 * factories for part properties, ports, generalizations and connectors.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import app.diagram.DiagramModel;
import diagram.core.FrameGroupOptions;
import diagram.data.DataModel;
import diagram.importer.ActivityFactory;
import diagram.importer.ElementBuilder;
import diagram.importer.GeneralizationLinkFactory;
import diagram.importer.LinkElementFactory;
import diagram.importer.SimpleElementFactory;
import app.account.validation.BlockNode;
import app.diagram.parse.JsonHelper;

/**
 *	A diagram populator for internal block diagrams.
 *
 */
public class InternalBlockDiagram extends DiagramPopulator
{
	/**
	 * Set by FrameGroupConsumer during the group scan and read by BlockNodeFactory; it stays null
	 * when no group is a frame or when a diagram is specified.
	 */
	BlockNode						block;
	
	public InternalBlockDiagram(DataModel model, JsonObject inDiagram, Component parent)
	{
		super(model, inDiagram, "InternalBlockDiagram", parent);
	}

	@Override
	protected String resolveType(JsonObject element, DiagramContext diagram, ElementBuilder parent)
	{
		final String shapeName = ElementBuilder.findMatchingShapeName(element, "frame", "component");
		if ("frame".equals(shapeName))
			return "SysMLBlock";
		else if ("component".equals(shapeName))
			return "Attribute";
		
		final String a = super.resolveType(element, diagram, parent);
		// Both port directions collapse into the single Port key; other base types pass through
		// unchanged.
		if ("PORTIN".equals(a) || "PORTOUT".equals(a))
			return "Port";
		
		return a;
	}

	@Override
	protected String getType(JsonObject element, DiagramContext diagram)
	{
		return "Connector";
	}
	
	@Override
	protected DiagramModel getOrCreateDiagram(DiagramModel diagramSpecified, ElementMap display)
	{
		// A caller-supplied diagram skips the frame scan entirely, so block is not set on this
		// path.
		if (diagramSpecified != null)
			return super.getOrCreateDiagram(diagramSpecified, display);

		try
		{		
			// populate the block
			JsonHelper.getArray(diagramData, "groups")
				.forEach(new FrameGroupConsumer(this, display));
		}
		catch(Exception x)
		{
			// Any failure while reading groups falls back to the base behaviour and skips the
			// frame group; block may already hold a frame found before the failure.
			return super.getOrCreateDiagram(diagramSpecified, display);
		}
		
		String title = JsonHelper.getString(diagramData, "title");
		
		FrameGroupOptions options = new FrameGroupOptions();
		options.type = diagramType;
		options.title = title;
		// The frame and its label are hidden on the new frame group, which is bound to the block
		// found above.
		options.showFrame = false;
		options.showLabel = false;
		options.block = block;
		
		DiagramModel newDiagram = editor.createFrameGroup(options);
		// The created diagram is registered with the base before being returned.
		super.adoptNewDiagram(newDiagram);
		
		return newDiagram;
	}	
	
	@Override
	protected void populateDiagram(DiagramContext diagram)
	{
		Map factories = new HashMap<>();
		
		factories.put("SysMLBlock", new BlockNodeFactory(this, diagram));
		factories.put("Attribute", 
			new ActivityFactory(diagram, "SysMLPartProperty").setOwnerName("SysMLBlock"));
		factories.put("Port", new SimpleElementFactory(diagram, "Port", "Port"));
		factories.put("GeneralizationOrRealization", new GeneralizationLinkFactory(diagram));
		factories.put("Connector", new LinkElementFactory(diagram, "Connector", "StructuredConnector"));
		
		super.populate(diagram, factories);
	}
}
