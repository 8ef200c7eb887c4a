/*
 * Creates builders for pseudo-state kinds, with each instance fixed to one stereotype, one type
 * and one label. The Fork and Join labels get ForkJoinElement builders drawn as bars; every other
 * label gets a plain SimpleElement builder.
 */
package diagram.asm;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.diagram.parse.JsonHelper;
import diagram.importer.ElementBuilder;
import diagram.importer.ElementConsumer;
import diagram.importer.SimpleElement;

/*
Builds pseudo-state elements; a single stereotype that only repeats the element kind is removed
*/
class StateElementFactory extends ElementConsumer {
    
	private final String stereotype;
	private final String type;
	private final String label;

	public StateElementFactory(DiagramContext context, String stereotype, String type, String label) {
		super(context);
        this.stereotype = stereotype;
        this.type = type;
        this.label = label;
	}

	@Override
	public ElementBuilder createBuilder(DiagramContext context, JsonObject elementData) {
		String[] stereotypes = JsonHelper.getStringArray(elementData, "stereotypes");
		// The element JSON is changed in place: stereotypes is set to JSON null and display to
		// empty. For example, a choice node whose only stereotype is choice loses it, while a node
		// with two stereotypes or a different one keeps them.
		if (stereotypes != null && stereotypes.length == 1 && this.stereotype.equals(stereotypes[0])) {
            elementData.add("stereotypes", (JsonArray) null);
            elementData.addProperty("display", "");
        }
		// The choice depends on the label alone, so any factory created with label Fork or Join
		// yields a ForkJoinElement whatever its type.
		if("Fork".equals(this.label) || "Join".equals(this.label)) {
			return new ForkJoinElement(this, context, elementData, this.type, this.label, null);
		}
        return new SimpleElement(context, elementData, this.type, this.label, null);
	}
}
