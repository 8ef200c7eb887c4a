package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;
import java.util.HashMap;

import diagram.importer.AssociationEnds;
import diagram.importer.ComponentShapeFactory;
import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;
import diagram.importer.GeneralizationLinkFactory;
import diagram.importer.LinkElementFactory;
import diagram.importer.LinkTypeResolver;
import diagram.importer.SimpleElementFactory;
import diagram.data.DataModel;
import app.diagram.parse.JsonHelper;
import diagram.util.StringMatcher;

/**
 * Imports a component diagram. resolveType maps each element's shape to a model type, getType
 * classifies each link from its end decorations, and populateDiagram registers one ElementConsumer
 * per type before handing off to the shared populate step. The strings the two type methods return
 * are the keys the factory map uses, so a new type needs both a mapping and a factory.
 */
public class ComponentDiagram extends DiagramPopulator {
	public ComponentDiagram(DataModel source, JsonObject rootDiagram, Component parentComponent) {
		super(source, rootDiagram, "ComponentDiagram", parentComponent);
	}
	@Override
	protected String resolveType(JsonObject element, DiagramContext context, ElementBuilder reference) {
		String shapeName = ElementBuilder.findMatchingShapeName(element, "component", "cloud", "database", "interface_", "package_", "folder");
		if (new StringMatcher<>(new String[]{"component", "cloud", "database"}).matches(shapeName)) {
			return "Component";
		} else if ("interface_".equals(shapeName)){
			return "Class";
		} else if ("package_".equals(shapeName) || "folder".equals(shapeName)){
			return "Package";
		} else {
			// Shapes not listed fall back to the base resolution, where both port directions,
			// PORTIN and PORTOUT, collapse to the single Port type.
			String type = super.resolveType(element, context, reference);
			return "PORTIN".equals(type) || "PORTOUT".equals(type) ? "Port" : type;
		}
	}
	@Override
	protected String getType(JsonObject link, DiagramContext context){
		JsonObject linkType = JsonHelper.getObject(link, "linkType");
		if (linkType != null){
			// A missing decoration type reads as NONE, so a link without decor entries behaves
			// like a plain line.
			String decor1 = JsonHelper.getStringAt(linkType, new String[]{"decor1", "type"}, "NONE");
			String decor2 = JsonHelper.getStringAt(linkType, new String[]{"decor2", "type"}, "NONE");
			
			String type = LinkTypeResolver.resolveLinkType(decor1, decor2);
			if (type != null) {
				return type;
			}
			
			// Only consulted when LinkTypeResolver returns null: a PARENTHESIS at the first end
			// gives Usage, and every other combination, one-ended arrows included, ends as
			// Association.
			if ("PARENTHESIS".equals(decor1)) {
				return "Usage";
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
		factories.put("Package", new SimpleElementFactory(context, "Package", "Package"));
		factories.put("Component", new ComponentShapeFactory(context));
		// interface_ shapes, resolved to Class above, get StructuredInterface as their stereotype
		// argument, the name AssociationLinkFactory tests for.
		factories.put("Class", new SimpleElementFactory(context, "Class", "StructuredInterface", "Interface"));
		factories.put("Port", new SimpleElementFactory(context, "Port", "Port"));
		factories.put("GeneralizationOrRealization", new GeneralizationLinkFactory(context));
		factories.put("Usage", new LinkElementFactory(context, "Usage", "Usage"));
		factories.put("Association", new AssociationLinkFactory(context));
		super.populate(context, factories);
	}
}
