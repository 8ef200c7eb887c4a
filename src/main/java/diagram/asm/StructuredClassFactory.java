package diagram.asm;

import com.google.gson.JsonObject;

import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;

/**
 * Builds each composite-structure class as a StructuredClassNode with type Class and stereotype
 * StructuredClass, passing itself as the node's owner.
 */
class StructuredClassFactory extends ElementConsumer {
	final CompositeStructureDiagram owner;
	StructuredClassFactory(CompositeStructureDiagram owner, DiagramContext context) {
		super(context);
		this.owner = owner;
	}
	@Override
	public ElementBuilder createBuilder(DiagramContext context, JsonObject json) {
		return new StructuredClassNode(this, context, json, "Class", "StructuredClass", null);
	}
}
