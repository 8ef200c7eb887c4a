/*
 * Maps imported use case JSON to this diagram's element and link type names, then hands each name
 * to a consumer. resolveType names every element and getType names every link. populateDiagram
 * registers one consumer per name and passes the map to DiagramPopulator.populate. The plain
 * strings are the only link between the two steps, so a new type needs both a returned name and a
 * matching key.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;
import java.util.HashMap;

import diagram.importer.ActivationShapeFactory;
import diagram.importer.AnchorFactory;
import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;
import diagram.importer.GeneralizationLinkFactory;
import diagram.importer.LinkElementFactory;
import diagram.importer.LinkTypeResolver;
import diagram.importer.NoteElement;
import diagram.importer.NoteFactory;
import diagram.importer.SimpleElementFactory;
import diagram.data.DataModel;

/**
 * Importer for use case diagrams: actors, use cases, the systems that hold them, packages and
 * notes; generalizations, includes, extends, associations and the anchors of notes.
 */
public class UseCaseDiagram extends DiagramPopulator {
	public UseCaseDiagram(DataModel source, JsonObject rootDiagram, Component parentComponent) {
		super(source, rootDiagram, "UseCaseDiagram", parentComponent);
	}
	@Override
	protected String resolveType(JsonObject element, DiagramContext context, ElementBuilder reference) {
		// An actor shape is an actor and a rectangle is a system, whatever their kind.
		String shapeName = ElementBuilder.findMatchingShapeName(element, "actor", "rectangle", "package_");
		// The parent's type is read before the shape checks because it decides the use case and
		// package cases and is the fallback.
		String type = super.resolveType(element, context, reference);
		// The shape is checked first: an element with shape "rectangle" and type "USECASE" becomes
		// "System", while type "PACKAGE" with no matching shape becomes "Package".
		if ("actor".equals(shapeName)) {
			return "Actor";
		} else if ("rectangle".equals(shapeName)) {
			return "System";
		} else if ("USECASE".equals(type) || "USECASE_BUSINESS".equals(type)) {
			return "UseCase";
		} else if ("package_".equals(shapeName) || "PACKAGE".equals(type)) {
			return "Package";
		}
		// Other types, such as "NOTE", pass through unchanged and must equal a factory key to be
		// built.
		return type;
	}
	@Override
	protected String getType(JsonObject link, DiagramContext context){
		// An «include» or «extend» label names the link; a link to a note is its anchor.
		String entry = ElementBuilder.findMatchingEntry(link, "include", "extend");
		if ("include".equals(entry)) {
			return "Include";
		} else if ("extend".equals(entry)) {
			return "Extend";
		} else if (NoteElement.referencesNote(link, context)) {
			return "Anchor";
		}
		// The two end decorations pick the type; when LinkTypeResolver returns null the link is a
		// plain association.
		String type = LinkTypeResolver.resolveLinkType(getDecoration(link, "decor1"), getDecoration(link, "decor2"));
		return type != null ? type : "Association";
	}
	@Override protected void populateDiagram(DiagramContext context) {
		// Keys must match the strings returned by resolveType and getType.
		HashMap<String, ElementConsumer> factories = new HashMap<>();
		factories.put("Actor", new SimpleElementFactory(context, "Actor", "Actor"));
		factories.put("UseCase", new SimpleElementFactory(context, "UseCase", "UseCase"));
		factories.put("System", new SimpleElementFactory(context, "System", "System"));
		factories.put("Package", new SimpleElementFactory(context, "Package", "Package"));
		factories.put("NOTE", new NoteFactory(context));
		factories.put("GeneralizationOrRealization", new GeneralizationLinkFactory(context));
		factories.put("Include", new LinkElementFactory(context, "Include", "Include"));
		factories.put("Extend", new LinkElementFactory(context, "Extend", "Extend"));
		// Associations are built by ActivationShapeFactory, which makes an AssociationEnds
		// builder.
		factories.put("Association", new ActivationShapeFactory(context));
		factories.put("Anchor", new AnchorFactory(context));
		super.populate(context, factories);
	}
}
