/*
 * Imports a Chen ER diagram by translating the three upper-case Chen type names resolved by
 * DiagramPopulator into diagram kinds and typing every link as an association. populateDiagram
 * builds a fresh factory map keyed by those kinds and passes it to populate.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;
import java.util.HashMap;

import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;
import diagram.importer.LinkElementFactory;
import diagram.importer.SimpleElementFactory;
import diagram.data.DataModel;

/**
 * Importer for ER diagrams in Chen's notation: entities, relationships and attributes, joined by
 * links whose end qualifiers give the cardinalities.
 */
public class ChenErdDiagram extends DiagramPopulator {
	public ChenErdDiagram(DataModel source, JsonObject rootDiagram, Component parentComponent) {
		// "ERDiagram" is the type getOrCreateDiagram uses for a new diagram and for its name when
		// the JSON has no title.
		super(source, rootDiagram, "ERDiagram", parentComponent);
	}
	@Override
	protected String resolveType(JsonObject element, DiagramContext context, ElementBuilder reference) {
		String type = super.resolveType(element, context, reference);
		if ("CHEN_ENTITY".equals(type)) {
			return "ChenEntity";
		} else if ("CHEN_RELATIONSHIP".equals(type)) {
			return "ChenRelationship";
		} else if ("CHEN_ATTRIBUTE".equals(type)) {
			return "ChenAttribute";
		}
		// Any other value, null included, passes through unchanged, and none of the factory keys
		// below match it.
		return type;
	}
	@Override
	protected String getType(JsonObject link, DiagramContext context){
		// Every link is typed as an association whatever its JSON holds.
		return "Association";
	}
	@Override protected void populateDiagram(DiagramContext context) {
		HashMap<String, ElementConsumer> factories = new HashMap<>();
		for (String type : new String[]{"ChenEntity", "ChenRelationship", "ChenAttribute"})
			factories.put(type, new SimpleElementFactory(context, type, type));
		factories.put("Association", new LinkElementFactory(context, "Association", "Association"));
		super.populate(context, factories);
	}
}
