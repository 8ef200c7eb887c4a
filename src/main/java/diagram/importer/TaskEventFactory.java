/*
 * Creates a TaskShape for each task JSON. When the JSON has no uid it gets one such as
 * "TaskEvent-1" from the shared counter, which is incremented only then.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicInteger;

import diagram.asm.DiagramContext;

public class TaskEventFactory extends ElementConsumer {
    private final AtomicInteger uidCounter;

    public TaskEventFactory(DiagramContext context, AtomicInteger counter) {
        super(context);
        this.uidCounter = counter;
    }

    @Override
    public ElementBuilder createBuilder(DiagramContext context, JsonObject json) {
        if (!json.has("uid")) {
            json.addProperty("uid", "TaskEvent-" + uidCounter.addAndGet(1));
        }
        return new TaskShape(context, json);
    }
}
