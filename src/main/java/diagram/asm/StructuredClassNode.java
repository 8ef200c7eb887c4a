package diagram.asm;

import com.google.gson.JsonObject;

import diagram.importer.SimpleElement;

/**
 * SimpleElement for structured classes that, after the base build, also registers its result with
 * the context through addEntry.
 */
class StructuredClassNode extends SimpleElement {
	final StructuredClassFactory owner;
	StructuredClassNode(StructuredClassFactory owner, DiagramContext context, JsonObject json, String elementType, String elementStereotype, String readyProperty) {
		super(context, json, elementType, elementStereotype, readyProperty);
		this.owner = owner;
	}
	@Override protected BuildResult createResult() {
		BuildResult result = super.createResult();
		// Registered only after super.createResult returns, so the context receives the finished
		// result.
		this.context.addEntry(result);
		return result;
	}
}
