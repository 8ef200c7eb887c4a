/*
 * Each createBuilder call returns a new AssociationPoint for the given context and JSON.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.DiagramContext;

public class AssociationPointFactory extends ElementConsumer {

	public AssociationPointFactory(DiagramContext context) {
		super(context);
	}

	@Override
	public ElementBuilder createBuilder(DiagramContext context, JsonObject json) {
		return new AssociationPoint(context, json);
	}
}
