/*
 * Sorts the bar shapes of an activity diagram JSON into forkNode and joinNode arrays by counting
 * the arrows that start and end on each bar. The constructor takes the bar array out of the JSON,
 * and classifyBars then puts each bar that has an id under one of the two keys. classifyBars does
 * nothing when there are no bars.
 */
package app.diagram.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import app.diagram.json2.ElementHandler;
import svg.parse.SvgStyles;

class ForkJoinClassifier {

    private final JsonObject json;
    private final JsonArray bars;
    private final JsonArray arrows;

    public ForkJoinClassifier(JsonObject json) {
        this.json = json;
        this.bars = ElementHandler.getArray(json, "bar");
        this.arrows = ElementHandler.getArray(json, "arrow");
        // Because bar is removed here, the bars reappear in the JSON only through classifyBars;
        // constructing this object without calling it drops them.
        if (this.bars != null) {
            json.remove("bar");
        }
    }

    // A bar with several outgoing arrows and exactly one incoming arrow becomes a fork node, any other bar a join node.
    public void classifyBars() {
        if (this.bars == null || this.bars.size() == 0) {
            return;
        }

        Map<String, JsonElement> idMap = new HashMap<>();
        Map<JsonElement, ConnectionCounter> counters = new HashMap<>();
        for (JsonElement bar : this.bars) {
            // Bars without an id get no counter, so classifyBars leaves them out of both arrays.
            if (bar.isJsonObject() && bar.getAsJsonObject().has("id")) {
                String id = bar.getAsJsonObject().get("id").getAsString();
                idMap.put(id, bar);
                counters.put(bar, new ConnectionCounter());
            }
        }
        if (this.arrows != null) {
            for (JsonElement arrow : this.arrows) {
                JsonObject arrowObj = arrow.getAsJsonObject();
                // Arrows missing either end are ignored, and an end naming a non-bar shape finds
                // no counter and is not counted.
                if (!arrowObj.has("from") || !arrowObj.has("to")) {
                    continue;
                }
                String fromId = arrowObj.get("from").getAsString();
                String toId = arrowObj.get("to").getAsString();
                JsonElement from = idMap.get(fromId);
                JsonElement to = idMap.get(toId);
                if (from != null) {
                    counters.get(from).addOutgoing();
                }
                if (to != null) {
                    counters.get(to).addIncoming();
                }
            }
        }

        JsonArray forkNodes = SvgStyles.getOrCreateArray(json, "forkNode");
        JsonArray joinNodes = SvgStyles.getOrCreateArray(json, "joinNode");
        for (JsonElement bar : this.bars) {
            ConnectionCounter counter = counters.get(bar);
            if (counter == null) {
                continue;
            }
            // For example, 1 incoming and 3 outgoing makes a fork, while 2 incoming and 1
            // outgoing, or 0 incoming and 2 outgoing, makes a join.
            if (counter.getOutgoing() > 1 && counter.getIncoming() == 1) {
                forkNodes.add(bar);
            } else {
                joinNodes.add(bar);
            }
        }
    }
}
