/*
 * Creates a ClassNode builder for each class element, choosing its stereotype and abstract flag
 * from the element's "leafType".
 */
package diagram.asm;

import com.google.gson.JsonObject;

import app.diagram.parse.JsonHelper;
import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;

/**
 * Builds classes; an interface or enum keeps its kind as a stereotype.
 */
class ClassNodeFactory extends ElementConsumer {
	final ClassDiagram owner;
	ClassNodeFactory(ClassDiagram owner, DiagramContext context) {
		super(context);
		this.owner = owner;
	}
	@Override
	public ElementBuilder createBuilder(DiagramContext context, JsonObject json) {
		String kind = JsonHelper.getString(json, "leafType");
		// For example, INTERFACE gives the stereotype "Interface" and ENUM gives "enumeration";
		// every other kind, ABSTRACT_CLASS included, gets no stereotype. Only ABSTRACT_CLASS sets
		// the abstract flag.
		String stereotype = "INTERFACE".equals(kind) ? "Interface" : "ENUM".equals(kind) ? "enumeration" : null;
		return new ClassNode(this, context, json, stereotype, "ABSTRACT_CLASS".equals(kind));
	}
}
