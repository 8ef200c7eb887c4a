package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;
import java.util.HashMap;

import diagram.importer.ActivityFactory;
import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;
import diagram.importer.GeneralizationLinkFactory;
import diagram.importer.LinkTypeResolver;
import diagram.data.DataModel;
import app.diagram.parse.JsonHelper;

/**
 * Imports a composite structure diagram, where component shapes become either classes or
 * attributes, and links become connectors, dependencies or associations. resolveType and getType
 * produce the keys that populateDiagram's factory map dispatches on.
 */
public class CompositeStructureDiagram extends DiagramPopulator {

	public CompositeStructureDiagram(DataModel source, JsonObject rootDiagram, Component parentComponent) {
		super(source, rootDiagram, "CompositeStructureDiagram", parentComponent);
	}
	@Override
	protected String resolveType(JsonObject element, DiagramContext context, ElementBuilder reference) {
		String atype = ElementBuilder.findMatchingShapeName(element, "component");
		if ("component".equals(atype)) {
			// A component shape is an Attribute when a reference builder is supplied and a Class
			// when reference is null; any other shape goes to the base resolution.
			return reference != null ? "Attribute" : "Class";
		} else {
			return super.resolveType(element, context, reference);
		}
	}
	@Override
	protected String getType(JsonObject link, DiagramContext context){
		JsonObject linkType = JsonHelper.getObject(link, "linkType");
		if (linkType != null){
			String decor1 = JsonHelper.getStringAt(linkType, new String[]{"decor1", "type"}, "NONE");
			String decor2 = JsonHelper.getStringAt(linkType, new String[]{"decor2", "type"}, "NONE");
			
			String type = LinkTypeResolver.resolveLinkType(decor1, decor2);
			if (type != null) {
				return type;
			}

			// Every link LinkTypeResolver does not classify ends as Association, whatever its
			// decorations; the AttributeLinkFactory registered under that key then refines it by
			// its ends.
			if ("AGREGATION".equals(decor1) || "AGREGATION".equals(decor2)
			|| "COMPOSITION".equals(decor1) || "COMPOSITION".equals(decor2))
			{
				return "Association";
			}
			else if ("NONE".equals(decor1) && "NONE".equals(decor2)){
				return "Association";
			} else if ("ARROW".equals(decor1) && "NONE".equals(decor2) 
				|| "ARROW".equals(decor2) && "NONE".equals(decor1))
			{
				return "Association";
			}
		}

		return "Association";
	}
	@Override protected void populateDiagram(DiagramContext context) {
		HashMap<String, ElementConsumer> factories = new HashMap<>();
		// Class elements go through StructuredClassFactory, whose nodes register their build
		// result with the context.
		factories.put("Class", new StructuredClassFactory(this, context));
		factories.put("Attribute", new ActivityFactory(context, "Part"));
		factories.put("GeneralizationOrRealization", new GeneralizationLinkFactory(context));
		factories.put("Association", new AttributeLinkFactory(this, context));
		super.populate(context, factories);
	}
}
