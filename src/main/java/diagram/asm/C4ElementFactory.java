/*
 * Bound to one C4 type, it creates a C4Element of that type for each JSON element it is handed and
 * passes itself as the element's owner; C4Diagram registers one instance per type.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;

/**
 * Builds the C4 elements of one kind.
 */
class C4ElementFactory extends ElementConsumer {
	final C4Diagram owner;
	final String type;
	C4ElementFactory(C4Diagram owner, DiagramContext context, String type) {
		super(context);
		this.owner = owner;
		this.type = type;
	}
	@Override public ElementBuilder createBuilder(DiagramContext context, JsonObject json) {
		return new C4Element(this, context, json, this.type);
	}
}
