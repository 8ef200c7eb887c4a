/*
 * Imports a diagram of one kind by turning the kind's ElementNameMap into two lookup tables, one
 * of relation types and one of element types, keyed by a normalised kind name. resolveType and
 * getType look up an element's or link's candidate names in those tables; the first falls back to
 * the superclass, the second to a kind derived from the link's end decorations. populateDiagram
 * registers one factory per resulting type before handing over to the superclass's populate. The
 * tables are filled once in the constructor and only read afterwards.
 */
package app.diagram.factory;

import com.google.gson.JsonObject;

import java.awt.Component;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import alvotor.diagram.DiagramModel;
import alvotor.diagram.ElementNameMap;
import app.diagram.parse.JsonHelper;
import app.diagram.parse.LabelParser;
import app.log.ErrorLog;
import diagram.asm.DiagramContext;
import diagram.asm.DiagramPopulator;
import diagram.data.DataModel;
import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;
import diagram.importer.LinkElementFactory;
import diagram.importer.SimpleElementFactory;

/**
 * Importer for a diagram kind with name maps. A stereotype or shape name of an element, or a
 * stereotype of a relation, names its kind: "business-actor", "Business_Actor" and "business
 * actor" name the kind of the map's businessActorName, and "technology-node" (without its layer
 * word) that of nodeName; the map gives the type. A relation that names no kind is told by its
 * end decorations, else it is an association.
 */
class NamedElementDiagram extends DiagramPopulator {
	/** The kinds of the map that are relations; the others are elements. */
	private static final List<String> RELATIONS = Arrays.asList("access", "aggregation", "assignment", "association",
			"composition", "flow", "influence", "realization", "specialization", "triggering", "usedBy");
	private final Map<String, String> elementTypes;
	private final Map<String, String> relationTypes;
	NamedElementDiagram(DiagramModel kind, DataModel source, JsonObject rootDiagram, Component parentComponent) {
		super(source, rootDiagram, kind.name, parentComponent);
		this.elementTypes = typeNames(kind.elementNames, false);
		this.relationTypes = typeNames(kind.relationNames, true);
	}
	/**
	 * The map's types of relations, or of elements, by the key of their kind: businessActorName
	 * gives "businessactor".
	 */
	private static Map<String, String> typeNames(ElementNameMap names, boolean relations) {
		Map<String, String> types = new HashMap<>();
		for (Method method : ElementNameMap.class.getMethods()) {
			// Each public method of ElementNameMap is read as a name getter whose kind is the
			// method name without its last four characters, so businessActorName gives
			// businessActor.
			String kind = method.getName().substring(0, method.getName().length() - "Name".length());
			// Keeps only methods on the requested side: with relations set, only the kinds listed
			// in RELATIONS; otherwise every other kind.
			if (RELATIONS.contains(kind) != relations)
				continue;
			try {
				// Keys go through key(), so businessActor is stored as "businessactor". A getter
				// that returns null stores a null type, which findType treats as no match.
				types.put(key(kind), (String) method.invoke(names));
				// The usedBy kind is also named Serving.
				if ("usedBy".equals(kind))
					types.put("serving", (String) method.invoke(names));
			} catch (ReflectiveOperationException e) {
				// A getter that cannot be invoked is logged and skipped, and the other kinds stay
				// in the table.
				ErrorLog.log(e);
			}
		}
		return types;
	}
	private static String key(String name) {
		// Drops every character that is not an ASCII letter or digit and lower-cases the rest, so
		// "Business_Actor", "business-actor" and "business actor" all give "businessactor".
		return name.replaceAll("[^A-Za-z0-9]", "").toLowerCase();
	}
	/** The type of the first name that names a kind, as it stands or without its first word. */
	private static String findType(Map<String, String> types, List<String> names) {
		for (String name : names) {
			String type = types.get(key(name));
			if (type == null)
				type = types.get(key(name.replaceFirst("^[A-Za-z]+[-_ ]", "")));
			if (type != null)
				return type;
		}
		return null;
	}
	@Override
	protected String resolveType(JsonObject element, DiagramContext context, ElementBuilder parent) {
		// Stereotypes come first and the shape names under uSymbol.sNames after them, so a
		// stereotype wins when both name a kind.
		List<String> names = new ArrayList<>(Arrays.asList(JsonHelper.getStringArray(element, "stereotypes")));
		names.addAll(Arrays.asList(JsonHelper.getStringArrayAt(element, new String[]{"uSymbol", "sNames"})));
		String type = findType(this.elementTypes, names);
		return type != null ? type : super.resolveType(element, context, parent);
	}
	@Override
	protected String getType(JsonObject link, DiagramContext context) {
		List<String> names = new ArrayList<>(Arrays.asList(JsonHelper.getStringArray(link, "stereotypes")));
		names.addAll(Arrays.asList(LabelParser.parseLabel(link).names));
		// Both end decorations are joined so that a marker at either end counts; the checks below
		// are substring tests on the joined text.
		String decorations = getDecoration(link, "decor1") + " " + getDecoration(link, "decor2");
		boolean dashed = LabelParser.isDashedLine(JsonHelper.getStringAt(link, new String[]{"linkType", "style"}, null));
		// The decoration-derived kind is appended last, so any stereotype or label name that names
		// a relation kind wins over it. Composition is checked before aggregation, and EXTENDS
		// gives realization on a dashed line and specialization otherwise. For example, decor2
		// EXTENDS with a dashed style adds "realization", which looks up the map's
		// realizationName.
		names.add(decorations.contains("COMPOSITION") ? "composition" : decorations.contains("AGREGATION") ? "aggregation"
				: decorations.contains("EXTENDS") ? (dashed ? "realization" : "specialization") : "association");
		// Null only when none of the candidates, the appended decoration kind included, has a
		// non-null type in the relation table.
		return findType(this.relationTypes, names);
	}
	@Override
	protected void populateDiagram(DiagramContext context) {
		// The stereotype that names an element's kind is not applied to it.
		Map<String, ElementConsumer> factories = new HashMap<>();
		// Each element type and each relation type gets a factory keyed by the type itself. A type
		// that appears on both sides keeps the link factory, because that loop runs second and
		// overwrites it.
		for (String type : this.elementTypes.values())
			factories.put(type, new SimpleElementFactory(context, type, type).useDefaultDisplay(true));
		for (String type : this.relationTypes.values())
			factories.put(type, new LinkElementFactory(context, type, type));
		super.populate(context, factories);
	}
}
