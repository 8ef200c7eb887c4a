/*
 * Imports a package diagram. The PACKAGE, DESCRIPTION and EMPTY_PACKAGE base types all become
 * Package, and link types come from the decorations at both ends through LinkTypeResolver,
 * defaulting to Dependency.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import diagram.data.DataModel;
import diagram.importer.ElementBuilder;
import diagram.importer.GeneralizationLinkFactory;
import diagram.importer.LinkElementFactory;
import diagram.importer.LinkTypeResolver;
import diagram.importer.SimpleElementFactory;
import app.diagram.parse.JsonHelper;

/**
 *	A diagram populator for package diagrams.
 *
 */
public class PackageDiagram extends DiagramPopulator
{
	public PackageDiagram(DataModel model, JsonObject inDiagram, Component parent)
	{
		super(model, inDiagram, "PackageDiagram", parent);
	}

	@Override
	protected String resolveType(JsonObject element, DiagramContext diagram, ElementBuilder parent)
	{
		String a = super.resolveType(element, diagram, parent);
		
		if ("PACKAGE".equals(a) || "DESCRIPTION".equals(a) || "EMPTY_PACKAGE".equals(a))
			return "Package";
		
		return a;
	}

	@Override
	protected String getType(JsonObject element, DiagramContext diagram)
	{
		JsonObject link = JsonHelper.getObject(element, "linkType");
		if (link != null)
		{
			// A missing decoration reads as NONE, so a link with no decor2 is treated as having a
			// bare end.
			String s0 = JsonHelper.getStringAt(link, new String[]{ "decor1", "type" }, "NONE");
			String s1 = JsonHelper.getStringAt(link, new String[]{ "decor2", "type" }, "NONE");
			
			String typeName = LinkTypeResolver.resolveLinkType(s0, s1);
			// A resolved name is returned as is; the keys registered below are Package,
			// GeneralizationOrRealization and Dependency.
			if (typeName != null)
				return typeName;
			
			// An ARROW at one end with NONE at the other yields Dependency. Any other pair the
			// resolver leaves null, and a missing linkType, fall through to the same value.
			if ("ARROW".equals(s0) && "NONE".equals(s1) ||
					"ARROW".equals(s1) && "NONE".equals(s0))
				return "Dependency";
		}
		
		return "Dependency";
	}
	
	@Override
	protected void populateDiagram(DiagramContext diagram)
	{
		Map factories = new HashMap<>();
		
		factories.put("Package", new SimpleElementFactory(diagram, "Package", "Package"));
		factories.put("GeneralizationOrRealization", new GeneralizationLinkFactory(diagram));
		factories.put("Dependency", new LinkElementFactory(diagram, "Dependency", "Dependency"));
		
		super.populate(diagram, factories);
	}
}
