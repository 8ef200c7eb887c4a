/*
 * Creates a GatewayTranslator for each JSON element. When the element has no "uid", a generated
 * "Gateway-n" uid from the shared counter is written into it. If a stereotype was set on this
 * factory, it is appended to the element's "stereotypes" array.
 */
package diagram.importer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicInteger;

import diagram.asm.DiagramContext;
import app.diagram.parse.JsonHelper;

public class GatewayFactory extends ElementConsumer {
	private final AtomicInteger counter;
	private String stereotype;
	public GatewayFactory(DiagramContext context, AtomicInteger counter) {
		super(context);
		this.counter = counter;
	}
	public GatewayFactory setStereotype(String stype) {
		this.stereotype = stype;
		return this; // allow chaining
	}
	@Override public ElementBuilder createBuilder(DiagramContext context, JsonObject json) {
		if(!json.has("uid"))
			json.addProperty("uid", "Gateway-"+(this.counter.addAndGet(1)));
		if(this.stereotype != null) {
			JsonArray jarr = JsonHelper.getArray(json, "stereotypes");
			jarr.add(this.stereotype);
			json.add("stereotypes", jarr);
		}
		// The JSON was changed in place, so the translator sees the added uid and stereotype.
		return new GatewayTranslator(context, json).setDecision(false);
	}
}
