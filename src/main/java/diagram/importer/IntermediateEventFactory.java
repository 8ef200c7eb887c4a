/*
 * Creates an IntermediateEventTranslator for each JSON element. An element without a "uid" first
 * gets "IntermediateEvent-" plus the next counter value; for example, a counter at 4 gives
 * "IntermediateEvent-5".
 */
package diagram.importer;

import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicInteger;

import diagram.asm.DiagramContext;

public class IntermediateEventFactory extends ElementConsumer {
	private final AtomicInteger counter;
	public IntermediateEventFactory(DiagramContext context, AtomicInteger counter) {
		super(context);
		this.counter = counter;
	}
	@Override public ElementBuilder createBuilder(DiagramContext context, JsonObject json) {
		if(!json.has("uid"))
			json.addProperty("uid", "IntermediateEvent-"+(this.counter.addAndGet(1)));
		return new IntermediateEventTranslator(context, json);
	}
}
