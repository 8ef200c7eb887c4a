/*
 * Drives DiagramImporter end to end on PlantUML text and inspects the diagrams it adds to a
 * DataModel. Each test instance has its own project and two message lists, which are filled by the
 * ImportReporter that importText hands to the importer. count tallies a diagram's elements by type
 * name, so the activity import can be checked kind by kind.
 */
package app.importer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

import app.diagram.ActivityDiagram;
import app.diagram.DiagramModel;
import app.model.DiagramElement;
import diagram.data.DataModel;

class DiagramImporterTest {

    final List<String> infos = new ArrayList<>();
    final List<String> errors = new ArrayList<>();
    final DataModel project = new DataModel();

    /**
     * The given name is passed for both of TextSource's name arguments, and the source is imported
     * into this instance's project.
     */
    void importText(String text, String name) {
        new DiagramImporter(project, new ImportReporter() {
            @Override
            public void info(String message) {
                infos.add(message);
            }

            @Override
            public void error(String message) {
                errors.add(message);
            }
        }).importAll(List.of(new TextSource(text, name, name)));
    }

    /**
     * A TreeMap keeps the type names sorted, so the counts print in a stable order in failure
     * messages. merge with Integer::sum adds one per element.
     */
    static Map<String, Integer> count(DiagramModel diagram) {
        Map<String, Integer> counts = new TreeMap<>();
        for (DiagramElement element : diagram.getElements()) {
            counts.merge(element.getTypeName(), 1, Integer::sum);
        }
        return counts;
    }

    @Test
    void importsAnActivityDiagramIntoTheProject() {
        // The script has two swimlanes, four actions, start and stop, and an if/else whose yes
        // branch holds a fork with two branches.
        importText("@startuml\n|Customer|\nstart\n:Order;\nif (Paid?) then (yes)\n"
            + "  fork\n    :Pack;\n  fork again\n    :Bill;\n  end fork\nelse (no)\n"
            + "  |Shop|\n  :Remind;\nendif\nstop\n@enduml", "Flow");

        assertEquals(List.of(), errors);
        // A clean import reports exactly one start message with the diagram name, then Done.
        assertEquals(List.of("Importing Flow", "Done"), infos);
        DiagramModel diagram = project.getDiagramFactory().getDiagrams()[0];
        assertTrue(diagram instanceof ActivityDiagram);
        assertEquals("Flow", diagram.getName());
        Map<String, Integer> counts = count(diagram);
        assertEquals(1, counts.get("InitialNode"));
        assertEquals(4, counts.get("ActivityAction"));
        // The single if/else must yield two DecisionNode elements.
        assertEquals(2, counts.get("DecisionNode"));
        assertEquals(1, counts.get("ForkNode"));
        assertEquals(1, counts.get("JoinNode"));
        assertEquals(2, counts.get("Swimlane"));
        assertEquals(1, counts.get("ActivityFinalNode"));
        // Flows are checked only against a lower bound, and the full counts are printed on
        // failure.
        assertTrue(counts.get("ControlFlow") >= 10, "flows: " + counts);
    }

    @Test
    void reportsUnsupportedKindsAndSyntaxErrors() {
        // The state diagram is a kind the importer refuses, and the second source leaves a class
        // body unclosed. Neither creates a diagram, and together they add exactly two errors, the
        // first being the unsupported type.
        importText("@startuml\n[*] --> Idle\nIdle --> [*]\n@enduml", "States");
        importText("@startuml\nclass A {\n@enduml", "Broken");

        assertEquals(0, project.getDiagramFactory().getDiagrams().length);
        assertTrue(errors.get(0).startsWith("Unsupported diagram type "), errors.get(0));
        assertEquals(2, errors.size(), errors.toString());
    }

    @Test
    void labelsEachNewpagePage() throws Exception {
        // newpage splits one source into two diagrams, each named after the source with its page
        // number.
        importText("@startuml\nclass A\nnewpage\nclass B\n@enduml", "Model");

        List<String> names = new ArrayList<>();
        for (DiagramModel diagram : project.getDiagramFactory().getDiagrams()) {
            names.add(diagram.getName());
        }
        assertEquals(Arrays.asList("Model - page 1", "Model - page 2"), names);
    }
}
