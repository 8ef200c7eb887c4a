/*
 * Tests TelteDexGenerator.generate against local stub servers started once for the class, turning
 * the returned diagram code into JSON with JsonConverter and checking the leaves and links. One
 * case draws a class diagram from a topic, and one draws a data flow diagram from a system name
 * and a process. Two failures are checked: settings that name nothing, and a call without a token.
 */
package app.ai.diagram;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import app.diagram.DiagramType;
import app.generation.ActivityDiagramSettings;
import app.notation.JsonConverter;
import stub.TestServers;

class TelteDexGeneratorTest {

    /**
     * Runs once before any test of the class, which is why the method must be static.
     */
    @BeforeAll
    static void servers() throws Exception {
        TestServers.start();
    }

    /**
     * Collects the display text of every entry in the "leafs" array, in array order.
     */
    private static List<String> displays(JsonObject json) {
        List<String> displays = new ArrayList<>();
        for (JsonElement leaf : json.getAsJsonArray("leafs")) {
            displays.add(leaf.getAsJsonObject().get("display").getAsString());
        }
        return displays;
    }

    @Test
    void theTopicComesBackAsTheCodeOfAClassDiagramAndItsJson() throws Exception {
        ActivityDiagramSettings settings = new ActivityDiagramSettings();
        settings.setTopic("Library lending books to members");
        // "token-1" is passed as the token; the last test shows that a null one comes back as HTTP
        // 401.
        String code = new TelteDexGenerator().generate("generateClassDiagram", "ClassDiagram", "Class",
                DiagramType.ClassDiagram, settings, "token-1", false);
        JsonObject json = JsonConverter.toJson(DiagramType.ClassDiagram, code);
        // The topic's words come back as four capitalised classes, with "to" dropped, joined by
        // three links.
        assertEquals(List.of("Library", "Lending", "Books", "Members"), displays(json));
        assertEquals(3, json.getAsJsonArray("links").size());
        // The diagram type travels in the skin parameter vpdiagramtype.
        assertEquals("ClassDiagram", json.getAsJsonObject("skinParam").getAsJsonObject("values")
                .get("vpdiagramtype").getAsString());
    }

    @Test
    void aDataFlowDiagramIsDrawnFromTheSystemNameAndTheProcess() throws Exception {
        ActivityDiagramSettings settings = new ActivityDiagramSettings();
        settings.setSystemName("Library");
        settings.setProcess("Lending catalogue");
        String code = new TelteDexGenerator().generate("generateDFD_2", "DataFlowDiagram", "Data Flow",
                DiagramType.GaneSarsonDFD, settings, "key-1", true);
        // The system name becomes a plain leaf, the process's first word is shown after "1" and a
        // newline, and its second word, capitalised, becomes the store "{D1|Catalogue}".
        assertEquals(List.of("Library", "1\nLending", "{D1|Catalogue}"),
                displays(JsonConverter.toJson(DiagramType.GaneSarsonDFD, code)));
    }

    @Test
    void anAgentThatNamesNothingOrACallWithoutTicketFails() {
        ActivityDiagramSettings settings = new ActivityDiagramSettings();
        // Settings with no topic fail with an IOException saying the prompt names nothing to draw.
        IOException empty = assertThrows(IOException.class, () -> new TelteDexGenerator().generate(
                "generateClassDiagram", "ClassDiagram", "Class", DiagramType.ClassDiagram, settings, "token-1", false));
        assertTrue(empty.getMessage().contains("The prompt names nothing to draw"), empty.getMessage());
        settings.setTopic("Library");
        // Once a topic is set, a null token makes the call fail with a message starting "HTTP
        // 401".
        IOException refused = assertThrows(IOException.class, () -> new TelteDexGenerator().generate(
                "generateClassDiagram", "ClassDiagram", "Class", DiagramType.ClassDiagram, settings, null, false));
        assertTrue(refused.getMessage().startsWith("HTTP 401"), refused.getMessage());
    }
}
