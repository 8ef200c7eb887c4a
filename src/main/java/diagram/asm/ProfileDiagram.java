/*
 * Imports a profile diagram through DiagramPopulator. resolveType maps entity types to factory
 * keys, getType decides each link's kind, and populateDiagram registers a factory under each key
 * before delegating to populate. Links that touch an association point are folded into that point
 * as ends, and getType returns null for them instead of a kind.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import app.diagram.parse.JsonHelper;
import app.diagram.parse.LabelParser;
import diagram.importer.ActivationShapeFactory;
import diagram.importer.AssociationPoint;
import diagram.importer.AssociationPointFactory;
import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;
import diagram.importer.GeneralizationLinkFactory;
import diagram.importer.LinkElementFactory;
import diagram.importer.LinkTypeResolver;
import diagram.importer.SimpleElementFactory;
import diagram.importer.StereotypeFactory;
import diagram.data.DataModel;
import diagram.util.StringMatcher;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

public class ProfileDiagram extends DiagramPopulator {

	public ProfileDiagram(DataModel model, JsonObject data, Component parent) {
		super(model, data, "ProfileDiagram", parent);
	}

	@Override
	protected String resolveType(JsonObject elementData, DiagramContext context, ElementBuilder parent) {
		String elementType = super.resolveType(elementData, context, parent);
		// All class-like types become Stereotype, ASSOCIATION entities become NARY, and any other
		// type passes through unchanged.
		StringMatcher<String>matcher1=new StringMatcher<String>(new String[]{"CLASS", "ABSTRACT_CLASS", "INTERFACE", "LOLLIPOP_FULL", "ENUM", "ANNOTATION"});
		if(matcher1.matches(elementType)) {
			return "Stereotype";
		}else if("POINT_FOR_ASSOCIATION".equals(elementType)) {
			return "POINT_FOR_ASSOCIATION";
		}else if("ASSOCIATION".equals(elementType)) {
			return "NARY";
		}else if("PACKAGE".equals(elementType)) {
			return "Package";
		}
		return elementType;
	}


	@Override
	protected String getType(JsonObject linkData, DiagramContext context) {
		JsonObject linkType = JsonHelper.getObject(linkData, "linkType");
		boolean dashed = linkType != null && LabelParser.isDashedLine(JsonHelper.getString(linkType, "style"));
		String fromId = JsonHelper.getString(linkData, "entity1Uid");
		String toId = JsonHelper.getString(linkData, "entity2Uid");
		ElementBuilder sourceElement = context.findElement(fromId);
		ElementBuilder targetElement = context.findElement(toId);
		
		// The source is checked first. A link from an association point becomes that point's
		// second end, a link into one becomes its first end, and a link between two points is
		// recorded only on the source point.
		if(sourceElement instanceof AssociationPoint) {
			((AssociationPoint) sourceElement).addSecondEnd(toId, dashed);
			return null;
		}else if(context.findElement(toId) instanceof AssociationPoint) {
			((AssociationPoint) targetElement).addFirstEnd(fromId, dashed);
			return null;
		}
		if(linkType != null) {
			// A missing decoration defaults to NONE. LinkTypeResolver gets the first say; only
			// when it returns null do the aggregation/composition, undecorated and single-arrow
			// rules apply.
			String decor1 = JsonHelper.getStringAt(linkType, new String[] {"decor1", "type"}, "NONE");
			String decor2 = JsonHelper.getStringAt(linkType, new String[] {"decor2", "type"}, "NONE");
			String typeByDecor = LinkTypeResolver.resolveLinkType(decor1, decor2);
			if(typeByDecor != null) {
				return typeByDecor;
			}else if("AGREGATION".equals(decor1) || "AGREGATION".equals(decor2) || "COMPOSITION".equals(decor1) || "COMPOSITION".equals(decor2)) {
				return "Association";
			}else if("NONE".equals(decor1) && "NONE".equals(decor2)) {
				return "Association";
			}else if(("ARROW".equals(decor1) && "NONE".equals(decor2)) || ("ARROW".equals(decor2) && "NONE".equals(decor1))){
				// A single arrow becomes Dependency only when the line style is dashed; a solid
				// one stays Association.
				if(dashed) {
					return "Dependency";
				}
				return "Association";
			}
		}
		// Every remaining case, including links without linkType, falls back to Association.
		return "Association";
	}

	@Override
	protected void populateDiagram(DiagramContext context) {
		// Keys must equal the strings that resolveType and getType return. This class's getType
		// never returns GeneralizationOrRealization itself, so that entry is reached only through
		// a key produced by LinkTypeResolver or the base class.
		Map <String,ElementConsumer> builders = new HashMap<>();
		builders.put("Stereotype", new StereotypeFactory(context));
		builders.put("Package", new SimpleElementFactory(context, "Package", "Package"));
		builders.put("NARY", new SimpleElementFactory(context, "NARY", "NARY"));
		builders.put("GeneralizationOrRealization", new GeneralizationLinkFactory(context));
		builders.put("Association", new ActivationShapeFactory(context));
		builders.put("Dependency", new LinkElementFactory(context, "Dependency", "Dependency"));
		builders.put("POINT_FOR_ASSOCIATION", new AssociationPointFactory(context));
		super.populate(context, builders);
	}
}
