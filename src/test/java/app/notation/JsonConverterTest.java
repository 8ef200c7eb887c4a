package app.notation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.junit.jupiter.api.Test;

import app.diagram.DiagramType;

class JsonConverterTest {

    private static String type(JsonObject json) {
        return json.getAsJsonObject("skinParam").getAsJsonObject("values").get("vpdiagramtype").getAsString();
    }

    @Test
    void plantUmlGroupsLeafsAndLinksKeepTheirKindsMembersAndEnds() throws Exception {
        JsonObject json = JsonConverter.toJson(DiagramType.ClassDiagram, "@startuml\ntitle Shop\n"
                + "package Sales {\n  class Order <<entity>> {\n    -total : int\n    +pay()\n  }\n}\n"
                + "class Item\nItem \"*\" --o \"1\" Order : lines\nItem -[hidden]- Order\n@enduml\n");
        assertEquals("Shop", json.get("title").getAsString());
        JsonObject sales = json.getAsJsonArray("groups").get(0).getAsJsonObject();
        assertEquals("PACKAGE", sales.get("groupType").getAsString());
        JsonObject order = sales.getAsJsonArray("children").get(0).getAsJsonObject();
        assertEquals("Order", order.get("display").getAsString());
        assertEquals("entity", order.getAsJsonArray("stereotypes").get(0).getAsString());
        assertEquals("-total : int", order.getAsJsonObject("bodier").getAsJsonArray("fieldsToDisplay").get(0)
                .getAsJsonObject().get("display").getAsString());
        assertEquals("CLASS", json.getAsJsonArray("leafs").get(0).getAsJsonObject().get("leafType").getAsString());
        JsonArray links = json.getAsJsonArray("links");
        assertEquals(1, links.size());
        JsonObject link = links.get(0).getAsJsonObject();
        assertEquals("lines", link.get("display").getAsString());
        assertEquals("AGREGATION", link.getAsJsonObject("linkType").getAsJsonObject("decor1").get("type").getAsString());
        assertEquals("*", link.getAsJsonObject("linkArg").get("qualifier1").getAsString());
    }

    @Test
    void aSequenceDiagramGivesItsParticipantsAndEventsInOrder() throws Exception {
        JsonObject json = JsonConverter.toJson(DiagramType.InteractionDiagram, "@startuml\nactor User\n"
                + "User -> Shop : order\nactivate Shop\nalt paid\nShop --> User : receipt\nelse\nShop -> Shop : wait\nend\n@enduml\n");
        assertEquals("ACTOR", json.getAsJsonArray("participants").get(0).getAsJsonObject().get("type").getAsString());
        StringBuilder events = new StringBuilder();
        json.getAsJsonArray("events").forEach(e -> events.append(e.getAsJsonObject().get("type").getAsString())
                .append(e.getAsJsonObject().has("colors") ? e.getAsJsonObject().getAsJsonObject("colors")
                        .get("lineStyle").getAsString() : "").append(' '));
        assertEquals("messageNORMAL lifeEvent groupingStart messageDASHED groupingLeaf messageNORMAL groupingLeaf ",
                events.toString());
    }

    @Test
    void c4CodeNamesItsLevelByTheLibraryItIncludes() throws Exception {
        String landscape = "@startuml\n!include <C4/C4_Context>\nEnterprise_Boundary(b, \"Bank\") {\n"
                + "Person(c, \"Customer\")\n}\n@enduml\n";
        assertEquals("C4modelSystemLandscapeDiagram", type(JsonConverter.toJson(DiagramType.C4modelSystemContextDiagram, landscape)));
        JsonObject container = JsonConverter.toJson(DiagramType.C4modelSystemContextDiagram,
                "@startuml\n!include <C4/C4_Container>\nContainer(api, \"API\")\n@enduml\n");
        assertEquals("C4modelContainerDiagram", type(container));
        assertEquals("container", container.getAsJsonArray("leafs").get(0).getAsJsonObject()
                .getAsJsonArray("stereotypes").get(0).getAsString());
    }

    @Test
    void graphvizMermaidAndMarkmapCodeBecomeShapesLinksAndBranches() throws Exception {
        JsonObject dfd = JsonConverter.toJson(DiagramType.YourdonDeMarcoDFD,
                "digraph { node [shape=circle]; a [label=\"1\\nPay\"]; b [shape=box]; a -> b [dir=both, label=\"bill\"]; }");
        assertEquals("[\"circle\"]", dfd.getAsJsonArray("leafs").get(0).getAsJsonObject().getAsJsonObject("uSymbol")
                .get("sNames").toString());
        assertEquals("1\nPay", dfd.getAsJsonArray("leafs").get(0).getAsJsonObject().get("display").getAsString());
        assertEquals("both", dfd.getAsJsonArray("links").get(0).getAsJsonObject().getAsJsonObject("linkArg")
                .get("dir").getAsString());
        // A node named again keeps its label; an edge may lead to a group; comments may end a line.
        dfd = JsonConverter.toJson(DiagramType.YourdonDeMarcoDFD, "digraph { a [label=<<b>Pay</b>>]; a;\n"
                + "a -> {b c} // pays both\n d [label=\"http://d\"] }");
        StringBuilder displays = new StringBuilder();
        dfd.getAsJsonArray("leafs").forEach(l -> displays.append(l.getAsJsonObject().get("display").getAsString()).append(' '));
        assertEquals("<b>Pay</b> b c http://d ", displays.toString());
        assertEquals(2, dfd.getAsJsonArray("links").size());

        JsonObject chart = JsonConverter.toJson(DiagramType.Flowchart,
                "flowchart TD\n  A([Start]) -->|go| B{Paid?}\n  B -.-> C[(Store)]; B --- A\n");
        StringBuilder shapes = new StringBuilder();
        chart.getAsJsonArray("leafs").forEach(l -> shapes.append(l.getAsJsonObject().getAsJsonObject("uSymbol")
                .getAsJsonArray("sNames").get(0).getAsString()).append(' '));
        assertEquals("stadium diamond cyl ", shapes.toString());
        assertEquals(3, chart.getAsJsonArray("links").size());
        assertEquals("go", chart.getAsJsonArray("links").get(0).getAsJsonObject().get("display").getAsString());

        JsonObject map = JsonConverter.toJson(DiagramType.MindMapDiagram, "# Trip\n## Travel\n- Train\n  - Seat\n## Stay\n");
        assertEquals("{\"label\":\"Trip\",\"children\":[{\"label\":\"Travel\",\"children\":[{\"label\":\"Train\","
                + "\"children\":[{\"label\":\"Seat\",\"children\":[]}]}]},{\"label\":\"Stay\",\"children\":[]}]}",
                map.getAsJsonArray("mindmaps").get(0).getAsJsonObject().getAsJsonObject("regular").get("root").toString());
    }

    @Test
    void codeTheParserCannotReadIsRefusedWithItsLine() {
        IOException error = assertThrows(IOException.class, () -> JsonConverter.toJson(DiagramType.ClassDiagram,
                "@startuml\nclass A\nthis is no diagram\n@enduml\n"));
        assertTrue(error.getMessage().startsWith("PlantUML cannot read line 3"), error.getMessage());
    }
}
