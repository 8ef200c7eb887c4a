/*
 * Imports an object diagram. OBJECT becomes InstanceSpecification and is built by
 * InstanceSpecificationConsumer, while getType always answers Link, which is built by
 * LinkElementFactory.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import diagram.data.DataModel;
import diagram.importer.ElementBuilder;
import diagram.importer.InstanceSpecificationConsumer;
import diagram.importer.LinkElementFactory;

/**
 *	A diagram populator for object diagrams.
 *
 */
public class ObjectDiagram extends DiagramPopulator
{
	public ObjectDiagram(DataModel model, JsonObject inDiagram, Component parent)
	{
		super(model, inDiagram, "ObjectDiagram", parent);
	}

	@Override
	protected String resolveType(JsonObject element, DiagramContext diagram, ElementBuilder parent)
	{
		// Only OBJECT is renamed; any other base type is returned as is.
		final String a = super.resolveType(element, diagram, parent);
		
		if ("OBJECT".equals(a))
			return "InstanceSpecification";
		
		return a;
	}

	@Override
	protected String getType(JsonObject element, DiagramContext diagram)
	{
		// Answers Link for any element, which is the key of the LinkElementFactory registered
		// below.
		return "Link";
	}
	
	@Override
	protected void populateDiagram(DiagramContext diagram)
	{
		Map factories = new HashMap<>();
		
		factories.put("InstanceSpecification", new InstanceSpecificationConsumer(diagram));
		factories.put("Link", new LinkElementFactory(diagram, "Link", "Link"));
		
		super.populate(diagram, factories);
	}
}
