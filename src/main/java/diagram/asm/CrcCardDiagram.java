/*
 * Imports a CRC card diagram through DiagramPopulator, which has only one registered factory.
 * Because getType is not overridden, the base returns null for every link, so no link is built.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;
import java.util.HashMap;

import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;
import diagram.data.DataModel;

/**
 * Importer for CRC card diagrams. Every class or card becomes a CRC card; the cards stand
 * alone, so links are not imported.
 */
public class CrcCardDiagram extends DiagramPopulator {
	public CrcCardDiagram(DataModel source, JsonObject rootDiagram, Component parentComponent) {
		super(source, rootDiagram, "CRCCardDiagram", parentComponent);
	}
	@Override
	protected String resolveType(JsonObject element, DiagramContext context, ElementBuilder reference) {
		String type = super.resolveType(element, context, reference);
		// An element is a card when its kind is CLASS or a shape name matching "card" is found on
		// it. Every other kind keeps its type and, with no factory registered under that type, is
		// skipped.
		if ("CLASS".equals(type) || "card".equals(ElementBuilder.findMatchingShapeName(element, "card"))) {
			return "CRCCard";
		}
		return type;
	}
	@Override protected void populateDiagram(DiagramContext context) {
		HashMap<String, ElementConsumer> factories = new HashMap<>();
		factories.put("CRCCard", new CrcCardFactory(this, context));
		super.populate(context, factories);
	}
}
