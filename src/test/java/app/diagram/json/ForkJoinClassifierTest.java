/*
 * Checks that ForkJoinClassifier moves every entry of the bar array into either a forkNode or a
 * joinNode array, judged by the arrows that start and end at it. It also checks that the bar key
 * is removed afterwards.
 */
package app.diagram.json;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.jupiter.api.Test;

class ForkJoinClassifierTest {

  @Test
  void makesABarWithSeveralFlowsOutAndOneInAForkAndAnyOtherBarAJoin() {
    // Arrows per bar: fork has one in and two out; join has two in and one out. pass has one in
    // and two starting at it, one of which has no to. cross has two in and two out. All bars
    // except fork must come out as joins.
    JsonObject json = JsonParser.parseString("{bar: [{id: 'fork'}, {id: 'join'}, {id: 'pass'},"
        + " {id: 'cross'}, {name: 'no id'}], arrow: ["
        + "{from: 'a', to: 'fork'}, {from: 'fork', to: 'b'}, {from: 'fork', to: 'c'},"
        + "{from: 'b', to: 'join'}, {from: 'c', to: 'join'}, {from: 'join', to: 'd'},"
        + "{from: 'd', to: 'pass'}, {from: 'pass', to: 'e'}, {from: 'pass'},"
        + "{from: 'e', to: 'cross'}, {from: 'f', to: 'cross'}, {from: 'cross', to: 'g'},"
        + "{from: 'cross', to: 'h'}]}").getAsJsonObject();

    new ForkJoinClassifier(json).classifyBars();

    // The bar without an id lands in neither array, and joinNode keeps the order the bars had.
    assertEquals("[{\"id\":\"fork\"}]", json.get("forkNode").toString());
    assertEquals("[{\"id\":\"join\"},{\"id\":\"pass\"},{\"id\":\"cross\"}]",
        json.get("joinNode").toString());
    assertFalse(json.has("bar"));
  }
}
