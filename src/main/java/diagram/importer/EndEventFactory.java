/*
 * Creates an EndEventBuilder for each JSON element. An element without a "uid" first gets one
 * written into its JSON: "EndEvent-" plus the next value of the shared counter. For example, a
 * counter at 0 gives "EndEvent-1".
 */
package diagram.importer;

import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicInteger;

import diagram.asm.DiagramContext;

public class EndEventFactory extends ElementConsumer {
	private final AtomicInteger uidCounter;
	public EndEventFactory(DiagramContext context, AtomicInteger uidCounter) {
		super(context);
		this.uidCounter = uidCounter;
	}
	@Override public ElementBuilder createBuilder(DiagramContext context, JsonObject json) {
		if(!json.has("uid"))
			json.addProperty("uid", "EndEvent-"+(this.uidCounter.addAndGet(1)));
		return new EndEventBuilder(context, json);
	}
}
