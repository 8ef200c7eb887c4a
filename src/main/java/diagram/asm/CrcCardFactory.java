/*
 * Creates one CrcCardElement builder for each element that CrcCardDiagram types as a card, keeping
 * the diagram as its owner.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;

/**
 * Builds CRC cards.
 */
class CrcCardFactory extends ElementConsumer {
	final CrcCardDiagram owner;
	CrcCardFactory(CrcCardDiagram owner, DiagramContext context) {
		super(context);
		this.owner = owner;
	}
	@Override public ElementBuilder createBuilder(DiagramContext context, JsonObject json) {
		return new CrcCardElement(this, context, json);
	}
}
