/*
 * Imports a class diagram by giving each PlantUML element and link a type name that selects one of
 * the factories registered in populateDiagram; DiagramPopulator then adds all elements, then the
 * links, then builds everything. resolveType folds every class kind into one "Class" type, and
 * ClassNodeFactory later reads the kind again from "leafType" to set the stereotype and abstract
 * flag. getType runs only after all elements are in the context, because it looks up both ends of
 * a link by uid to find notes and association points.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;
import java.util.HashMap;

import diagram.importer.ActivationShapeFactory;
import diagram.importer.AnchorFactory;
import diagram.importer.AssociationPoint;
import diagram.importer.AssociationPointFactory;
import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;
import diagram.importer.GeneralizationLinkFactory;
import diagram.importer.LinkElementFactory;
import diagram.importer.LinkTypeResolver;
import diagram.importer.NoteElement;
import diagram.importer.NoteFactory;
import diagram.importer.SimpleElementFactory;
import diagram.data.DataModel;
import app.diagram.parse.JsonHelper;
import app.diagram.parse.LabelParser;
import diagram.util.StringMatcher;

/**
 * Importer for class diagrams: classes with their members, packages and notes; generalizations,
 * realizations, dependencies, associations and the anchors of notes.
 */
public class ClassDiagram extends DiagramPopulator {
	public ClassDiagram(DataModel source, JsonObject rootDiagram, Component parentComponent) {
		super(source, rootDiagram, "ClassDiagram", parentComponent);
	}
	/** A diagram of another type that imports its classes and links as a class diagram does. */
	protected ClassDiagram(DataModel source, JsonObject rootDiagram, String diagramType, Component parentComponent) {
		super(source, rootDiagram, diagramType, parentComponent);
	}
	@Override
	protected String resolveType(JsonObject element, DiagramContext context, ElementBuilder reference) {
		// The base gives the groupType or leafType. Any kind not mapped below, NOTE or
		// POINT_FOR_ASSOCIATION for example, passes through unchanged and is built only if a
		// factory is registered under that exact name.
		String type = super.resolveType(element, context, reference);
		// Interfaces, enums and the other class kinds are all built as "Class".
		if (new StringMatcher<>(new String[]{"CLASS", "ABSTRACT_CLASS", "INTERFACE", "ENUM", "ANNOTATION"}).matches(type)) {
			return "Class";
		} else if ("PACKAGE".equals(type)) {
			return "Package";
		}
		return type;
	}
	@Override
	protected String getType(JsonObject link, DiagramContext context){
		// A link to a note is its anchor, whatever its decoration.
		if (NoteElement.referencesNote(link, context)) {
			return "Anchor";
		}
		// A link touching an association point is one of that point's ends, and no link is built
		// for it; a dashed one joins the association class.
		boolean dashed = LabelParser.isDashedLine(JsonHelper.getStringAt(link, new String[]{"linkType", "style"}, null));
		// A missing uid gives null, and findElement returns null for it, so that end can never
		// count as an association point.
		String from = JsonHelper.getString(link, "entity1Uid");
		String to = JsonHelper.getString(link, "entity2Uid");
		ElementBuilder source = context.findElement(from);
		ElementBuilder target = context.findElement(to);
		// The source is tested first, so a link between two association points is recorded only on
		// its source point, as that point's second end.
		if (source instanceof AssociationPoint) {
			((AssociationPoint) source).addSecondEnd(to, dashed);
			return null;
		} else if (target instanceof AssociationPoint) {
			((AssociationPoint) target).addFirstEnd(from, dashed);
			return null;
		}
		String decor1 = getDecoration(link, "decor1");
		String decor2 = getDecoration(link, "decor2");
		// The two decorations decide first; the line style and arrow test below apply only when
		// LinkTypeResolver finds no type.
		String type = LinkTypeResolver.resolveLinkType(decor1, decor2);
		if (type != null) {
			return type;
		}
		// A dashed line with an arrow at one end only is a dependency.
		boolean arrow = "ARROW".equals(decor1) && "NONE".equals(decor2) || "ARROW".equals(decor2) && "NONE".equals(decor1);
		// If LinkTypeResolver returned null, then ARROW and NONE on a dashed line give Dependency,
		// while the same decorations on a solid line, or NONE at both ends, fall through to
		// Association.
		if (arrow && dashed) {
			return "Dependency";
		}
		return "Association";
	}
	@Override protected void populateDiagram(DiagramContext context) {
		// Keys must match the strings returned by resolveType and getType.
		HashMap<String, ElementConsumer> factories = new HashMap<>();
		// ClassNodeFactory gets this diagram as well as the context and keeps it as its owner.
		factories.put("Class", new ClassNodeFactory(this, context));
		factories.put("Package", new SimpleElementFactory(context, "Package", "Package"));
		// NOTE and POINT_FOR_ASSOCIATION are the raw kinds that resolveType passes through, so
		// their keys are written as PlantUML spells them.
		factories.put("NOTE", new NoteFactory(context));
		factories.put("GeneralizationOrRealization", new GeneralizationLinkFactory(context));
		factories.put("Dependency", new LinkElementFactory(context, "Dependency", "Dependency"));
		factories.put("Association", new ActivationShapeFactory(context));
		factories.put("Anchor", new AnchorFactory(context));
		factories.put("POINT_FOR_ASSOCIATION", new AssociationPointFactory(context));
		// populate adds every element before getType sees any link, which the note and association
		// point lookups in getType depend on.
		super.populate(context, factories);
	}
}
