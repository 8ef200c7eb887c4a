/*
 * Creates a TransitionTranslator for each JSON element, passing the whole JSON without reading a
 * uid from it.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.DiagramContext;

public class TransitionFactory extends ElementConsumer {
	public TransitionFactory(DiagramContext context) {
		super(context);
	}
	@Override public ElementBuilder createBuilder(DiagramContext context, JsonObject json) {
		return new TransitionTranslator(context, json);
	}
}
