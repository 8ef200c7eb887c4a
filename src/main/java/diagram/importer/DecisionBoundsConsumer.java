/*
 * Splits an InstructionIf element that has several diamond bounds into a chain of decision nodes,
 * one bounds object per call from JsonArray.forEach. The caller shares a counter starting at -1
 * and a previous reference, which carry state between calls. The first bounds become the owner's
 * specifiedBounds; each later one becomes a new shape connected from the previous node. The
 * owner's connectors are rewired so that connector i starts at node i, and any connector past the
 * last node starts at the last node.
 */
package diagram.importer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import app.diagram.parse.JsonHelper;
import diagram.asm.DiagramBuilder;

class DecisionBoundsConsumer implements Consumer {
    /**
     * Shared with FlowElementShape.resolveLinks; because it starts at -1, the first element is
     * index 0.
     */
    final AtomicInteger counter;

    /**
     * Node that the next shape is connected from: first the owner, then each new shape.
     */
    final AtomicReference previous;

    final JsonArray array;

    /**
     * The owner's connectors in insertion order, indexed by the same counter as array, so an entry
     * must exist for every index up to lastIndex.
     */
    final OrthogonalLink[] shapes;

    final int lastIndex;

    final FlowElementShape owner;

    DecisionBoundsConsumer(FlowElementShape owner,AtomicInteger counter, AtomicReference previous, JsonArray array, OrthogonalLink[] shapes, int lastIndex)
    {
        this.owner=owner;
        this.counter = counter;
        this.previous = previous;
        this.array = array;
        this.shapes = shapes;
        this.lastIndex = lastIndex;
    }

    // the first bounds belong to the owner, each further one becomes a chained decision node
    public void createNextShape(JsonElement jel) {
        // Because forEach visits elements in order, curIndex matches the position of jel, and
        // array.get(curIndex) below returns this same element.
        int curIndex = counter.addAndGet(1);
        JsonObject json = this.owner.json;
        JsonObject bounds = jel.getAsJsonObject();
        if (curIndex == 0) {
            json.add("specifiedBounds", bounds);
            previous.set(owner);
        } else {
            JsonObject copy = new JsonObject();
            // These top-level values from the owner are only a fallback. Bounds.fromJson reads the
            // "bounds" object added below before it looks at them.
            for (String key : new String[]{"x", "y", "width", "height", "left", "right", "inY", "outY"}) {
                double value = JsonHelper.getDouble(json, key, 0);
                copy.addProperty(key, value);
            }
            copy.add("bounds", array.get(curIndex).getAsJsonObject());
            copy.addProperty("swimlaneIdref",
                    JsonHelper.getString(json, "swimlaneIdref"));
            // An owner uid "if-3" at index 2 gives "if-3-next-2".
            copy.addProperty("uid", this.owner.uid + "-next-" + curIndex);
            copy.addProperty("display", "");
            final FlowElementShape shape = this.owner.attachToSwimlane
                    ? new GatewayTranslator(this.owner.context, copy)
                    : new FlowElementShape(this.owner.context, copy, "DecisionNode", "DecisionNode");
            // Setting false marks the node as a decision, so its label defaults to "" and Bounds
            // anchors it on inY.
            shape.setDecision(false);
            this.owner.context.addElement(shape);
            // The copy has no instructionType, so resolving its links cannot start another chain.
            shape.resolveLinks();
            DiagramBuilder.connect((ElementBuilder) previous.get(), shape, null, this.owner.attachToSwimlane, owner.context);
            shapes[curIndex].json.addProperty("entity1Uid", shape.uid);
            shapes[curIndex].sourceName = shape.uid;
            // Example: 3 bounds (lastIndex 2) and 5 connectors. Connectors 1 and 2 start at nodes
            // 1 and 2, connectors 3 and 4 also start at node 2, and connector 0 keeps the owner.
            if (curIndex == lastIndex) {
                for (int cur = curIndex + 1; cur < shapes.length; cur++) {
                    shapes[cur].json.addProperty("entity1Uid", shape.uid);
                    shapes[cur].sourceName = shape.uid;
                }
            }
            previous.set(shape);
        }
    }

    @Override
    public void accept(Object o) {
        createNextShape((JsonElement) o);
    }
}
