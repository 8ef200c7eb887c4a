/*
 * Provides the shared import path for diagrams typed by name. A subclass overrides resolveType and
 * getType to name elements and links, then calls populate from populateDiagram with a map from
 * those names to factories. populate adds groups and leafs recursively, then links, then has the
 * context build everything and finishes the diagram.
 */
package diagram.asm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Component;
import java.util.Map;

import app.diagram.parse.JsonHelper;
import diagram.data.DataModel;
import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;
import diagram.importer.ElementDecorator;

/**
 * Imports the "groups", "leafs" and "links" of a diagram's JSON. Each element and link is given
 * a type name, and the factory kept under that name builds it; a type with no factory is skipped.
 */
public abstract class DiagramPopulator extends BaseDiagram {
	protected DiagramPopulator(DataModel model, JsonObject diagramData, String diagramType, Component parentComponent) {
		super(model, diagramData, diagramType, parentComponent);
	}
	/**
	 * The element's PlantUML kind: its "groupType", else its "leafType" (CLASS, PACKAGE, ENTITY,
	 * ...). The parent is the builder of the element it lies in, or null.
	 */
	protected String resolveType(JsonObject element, DiagramContext context, ElementBuilder parent) {
		// For example, a groupType of PACKAGE wins over any leafType. With neither field, the
		// result is null and the element builds nothing.
		return JsonHelper.getString(element, "groupType", JsonHelper.getString(element, "leafType"));
	}
	/** The link's end decoration "decor1" or "decor2" (ARROW, EXTENDS, ...); "NONE" when it has none. */
	protected static String getDecoration(JsonObject link, String end) {
		// A link with no linkType, or with no type at that end, gives "NONE".
		return JsonHelper.getStringAt(link, new String[]{"linkType", end, "type"}, "NONE");
	}
	/** The link's type name; null skips the link. */
	protected String getType(JsonObject link, DiagramContext context) {
		// A diagram that does not override this imports no links, as with CrcCardDiagram.
		return null;
	}
	/**
	 * Elements come first, so that every link finds its ends, then links; then all are built and
	 * the diagram is finished.
	 */
	protected void populate(DiagramContext context, Map<String, ElementConsumer> factories) {
		// Each of these walks its children recursively, so every element is in the context before
		// getType runs on the first link.
		addElements(JsonHelper.getArray(this.diagramData, "groups"), context, factories, null);
		addElements(JsonHelper.getArray(this.diagramData, "leafs"), context, factories, null);
		for (JsonElement item : JsonHelper.getArray(this.diagramData, "links")) {
			JsonObject link = item.getAsJsonObject();
			String type = getType(link, context);
			// A null type, or a type with no registered factory, drops the link.
			ElementConsumer factory = type == null ? null : factories.get(type);
			if (factory != null)
				factory.consume(link);
		}
		// context.finishLayout runs only after all the links have been consumed.
		context.finishLayout();
		finishDiagram();
	}
	/**
	 * Removed elements are skipped. The children of a skipped element go to its parent; a parent
	 * that is an ElementDecorator picks the builder each child goes under.
	 */
	private void addElements(JsonArray elements, DiagramContext context, Map<String, ElementConsumer> factories, ElementBuilder parent) {
		for (JsonElement item : elements) {
			JsonObject element = item.getAsJsonObject();
			// The continue comes before the recursion, so a removed element drops its children as
			// well. Only an element that yields no builder hands its children to its parent.
			if (JsonHelper.getBoolean(element, "isRemoved"))
				continue;
			String type = resolveType(element, context, parent);
			ElementConsumer factory = type == null ? null : factories.get(type);
			ElementBuilder builder = null;
			if (factory != null) {
				factory.consume(element);
				// The builder is found again by the element's uid. A factory that adds nothing
				// under that uid therefore counts as no builder, and the element's children go to
				// its parent.
				builder = context.findElement(JsonHelper.getString(element, "uid"));
			}
			if (builder != null) {
				if (parent instanceof ElementDecorator)
					builder.setParent(((ElementDecorator) parent).decorate(builder));
				else if (parent != null)
					builder.setParent(parent);
				// reset runs after this builder's own parent is set and before its children are
				// walked, since those children may be placed through its decorate.
				if (builder instanceof ElementDecorator)
					((ElementDecorator) builder).reset();
			}
			// For example, a group with no factory that holds a class gives the class the group's
			// parent, or no parent at the top level.
			addElements(JsonHelper.getArray(element, "children"), context, factories, builder != null ? builder : parent);
		}
	}
}
