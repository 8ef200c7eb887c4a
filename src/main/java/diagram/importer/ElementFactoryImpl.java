/*
 * Creates a FlowElementShape for each element JSON handed to this consumer, first giving the JSON
 * a uid from the shared counter if it has none.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicInteger;

import app.diagram.parse.JsonHelper;
import diagram.asm.DiagramContext;
import diagram.util.StringMatcher;

public class ElementFactoryImpl extends ElementConsumer {
    private final AtomicInteger counter;
    public final String uidPrefix;
    public final String type;

    public ElementFactoryImpl(DiagramContext context, String uidPrefix, String prefix, AtomicInteger counter) {
        super(context);
        this.uidPrefix = uidPrefix;
        this.type=prefix;
        this.counter = counter;
    }

    @Override
    public ElementBuilder createBuilder(DiagramContext context, JsonObject json) {
        // An existing uid is kept. Otherwise uidPrefix "Action" with the counter at 4 gives
        // "Action-5". The counter is incremented only when a uid is assigned.
        if (!json.has("uid")) {
            json.addProperty("uid", uidPrefix + "-" + counter.addAndGet(1));
        }
        FlowElementShape shape = new FlowElementShape(context, json, uidPrefix, type);
        String instructionType = JsonHelper.getString(json, "instructionType");
        // These instruction types are marked as decisions with false, so their label defaults to
        // "" and Bounds anchors them on inY.
        StringMatcher<String> m = new StringMatcher<>(new String[]{"InstructionIf", "InstructionSwitch","InstructionWhile","InstructionFork"});
        if (m.contains(instructionType)) {
            shape.setDecision(false);
        }
        return shape;
    }
}
