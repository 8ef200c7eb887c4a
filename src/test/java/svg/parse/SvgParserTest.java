package svg.parse;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.junit.jupiter.api.Test;

import app.diagram.json.ThemeColors;
import app.diagram.json.ThemeLoader;

class SvgParserTest {

  private static JsonObject parse(String... elements) {
    return new SvgParser("<svg xmlns=\"http://www.w3.org/2000/svg\"><g>" + String.join("", elements)
        + "</g></svg>", ThemeLoader.load()).json;
  }

  private static String rect(ThemeColors kind, int x, int y, int width, int height) {
    return "<rect fill=\"" + kind.value + "\" height=\"" + height + "\" style=\"stroke:"
        + ThemeColors.arrow.value + ";\" width=\"" + width + "\" x=\"" + x + "\" y=\"" + y + "\"/>";
  }

  private static String ellipse(String fill, String stroke, int cx, int cy, int r) {
    return "<ellipse cx=\"" + cx + "\" cy=\"" + cy + "\" fill=\"" + fill + "\" rx=\"" + r
        + "\" ry=\"" + r + "\" style=\"stroke:" + stroke + ";\"/>";
  }

  private static String text(String fill, int x, int y, String text) {
    return "<text fill=\"" + fill + "\" textLength=\"9\" x=\"" + x + "\" y=\"" + y + "\">" + text
        + "</text>";
  }

  private static String line(ThemeColors kind, int x1, int y1, int x2, int y2) {
    return "<line style=\"stroke:" + kind.value + ";stroke-width:1;\" x1=\"" + x1 + "\" x2=\"" + x2
        + "\" y1=\"" + y1 + "\" y2=\"" + y2 + "\"/>";
  }

  private static final String HEAD = "<polygon fill=\"" + ThemeColors.arrow.value
      + "\" points=\"0,0,1,1,0,1\" style=\"stroke:" + ThemeColors.arrow.value + ";\"/>";

  /** Each kind as "name@x,y,width,height" entries. */
  private static Map<String, String> shapes(JsonObject json) {
    Map<String, String> shapes = new TreeMap<>();
    for (String kind : json.keySet()) {
      StringBuilder entries = new StringBuilder();
      for (JsonElement entry : json.getAsJsonArray(kind)) {
        JsonObject shape = entry.getAsJsonObject();
        JsonObject b = shape.getAsJsonObject("bounds");
        entries.append(shape.get("name").getAsString()).append('@').append(b.get("x").getAsInt())
            .append(',').append(b.get("y").getAsInt()).append(',')
            .append(b.get("width").getAsInt()).append(',').append(b.get("height").getAsInt())
            .append(' ');
      }
      shapes.put(kind, entries.toString().trim());
    }
    return shapes;
  }

  @Test
  void readsEachShapeByItsColourAndNamesItByTheTextAfterIt() {
    String none = "none";
    JsonObject json = parse(
        rect(ThemeColors.swimlane, 0, 0, 200, 300),
        ellipse(ThemeColors.start.value, "#222222", 100, 20, 10),
        rect(ThemeColors.activity, 60, 50, 80, 30),
        text("#000000", 70, 70, "Receive"), text("#000000", 80, 70, "&#160;"),
        text("#000000", 85, 70, "order"), text("#000000", 70, 82, "now"),
        "<polygon fill=\"" + ThemeColors.diamond.value + "\" points=\"100,100,120,115,100,130,80,115\"/>",
        text("#000000", 90, 118, "ok?"), text("#0000FF", 60, 112, "yes"),
        rect(ThemeColors.bar, 40, 150, 120, 6),
        ellipse(none, ThemeColors.end.value, 100, 200, 10),
        line(ThemeColors.end, 95, 195, 105, 205), line(ThemeColors.end, 105, 195, 95, 205),
        ellipse(none, "#222222", 100, 250, 11), ellipse(ThemeColors.stop.value, "#222222", 100, 250, 6),
        "<line style=\"stroke:#000000;\" x1=\"200\" x2=\"200\" y1=\"0\" y2=\"300\"/>",
        text(ThemeColors.swimlane.value, 50, 10, "Lane A"), text(ThemeColors.swimlane.value, 500, 10, "Lost"));

    assertEquals("{activity=Receive order now@60,50,80,30, bar=@40,150,120,6, diamond=ok?@80,100,40,30, "
        + "end=@90,190,20,20, start=@90,10,20,20, stop=@89,239,22,22, swimlane=Lane A@0,0,200,300}",
        shapes(json).toString());
  }

  @Test
  void joinsEachArrowToTheShapesWhoseBordersItsEndsTouch() {
    JsonObject json = parse(
        rect(ThemeColors.swimlane, 0, 0, 200, 300),
        rect(ThemeColors.activity, 0, 0, 100, 30), rect(ThemeColors.activity, 0, 100, 100, 30),
        line(ThemeColors.arrow, 50, 30, 50, 60), line(ThemeColors.arrow, 50, 60, 50, 100), HEAD,
        line(ThemeColors.arrow, 50, 130, 150, 160), HEAD,
        line(ThemeColors.arrow, 0, 65, 50, 100), HEAD);

    assertEquals("[{\"id\":\"arrow-1\",\"from\":\"activity-1\",\"to\":\"activity-2\"},"
        + "{\"id\":\"arrow-2\",\"from\":\"activity-2\"},{\"id\":\"arrow-3\",\"to\":\"activity-2\"}]",
        json.get("arrow").toString());
  }
}
