/*
 * Runs a PlantUML activity through the same steps the importer uses and checks the resulting
 * diagram's nodes, lanes, flows and placement. importActivity parses the text with PlantUML and
 * passes the diagram through InteractionDiagramBuilder and StyledJsonParser. It then runs
 * ActivityDiagramBuilder into a fresh DataModel and returns that project's only diagram. The
 * single test sorts every element into shape names by type, flow labels and bounds, then compares
 * them with the expected values.
 */
package diagram.builder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.sourceforge.plantuml.SourceStringReader;
import net.sourceforge.plantuml.core.Diagram;
import org.junit.jupiter.api.Test;

import app.account.validation.ControlFlowModel;
import app.diagram.ActivityDiagram;
import app.diagram.ComponentBase;
import app.diagram.DiagramElement2;
import app.diagram.DiagramModel;
import app.importer.ImportReporter;
import app.model.DiagramElement;
import app.model.InteractionDiagramBuilder;
import app.model.StyledJsonParser;
import diagram.data.DataModel;

class ActivityDiagramBuilderTest {

  /** Runs the steps of app.importer.ActivityDiagramHandler on the source, into a new project. */
  private static DiagramModel importActivity(String source) throws Exception {
    Diagram diagram = new SourceStringReader(source).getBlocks().get(0).getDiagram();
    // The reporter drops both info and error messages, so only the assertions below can fail the
    // test.
    ImportReporter reporter = new ImportReporter() {
      public void info(String message) {
      }

      public void error(String message) {
      }
    };
    StyledJsonParser parser =
        new StyledJsonParser(new InteractionDiagramBuilder(diagram, reporter).build());
    // The parser is parsed before a context is built from it, in the same order as the handler's
    // steps.
    parser.parse();
    DataModel project = new DataModel();
    new ActivityDiagramBuilder(new DiagramSourceFactory(parser, project, "Orders").createContext())
        .build();
    // The fresh project holds only this import, so index 0 is the activity diagram.
    return project.getDiagramFactory().getDiagrams()[0];
  }

  /** A shape by its name, or by its type when it has none. */
  private static String label(DiagramElement shape) {
    // Unnamed nodes such as the initial, final, fork and join nodes and the merge decision fall
    // back to their type name, so an unnamed DecisionNode reads as DecisionNode in flow labels.
    return shape.getName().isEmpty() ? shape.getTypeName() : shape.getName();
  }

  @Test
  void importsTheNodesLanesAndFlowsOfAPlantUmlActivity() throws Exception {
    DiagramModel diagram = importActivity(String.join("\n", "@startuml", "|Lane A|", "start",
        ":Receive order;", "if (in stock?) then (yes)", "  :Pack items;", "else (no)",
        "  :Reorder;", "endif", "|Lane B|", "fork", "  :Ship;", "fork again", "  :Invoice;",
        "end fork", "stop", "@enduml"));

    assertTrue(diagram instanceof ActivityDiagram);
    assertEquals("Orders", diagram.getName());
    // TreeMaps keep type names and labels sorted, so the toString comparison below does not depend
    // on element order.
    Map<String, List<String>> shapes = new TreeMap<>();
    List<String> flows = new ArrayList<>();
    Map<String, Rectangle> bounds = new TreeMap<>();
    for (DiagramElement element : diagram.getElements()) {
      // Connectors are the flows and must carry a ControlFlowModel; every other element is a node
      // or a lane.
      if (element instanceof ComponentBase) {
        ComponentBase flow = (ComponentBase) element;
        assertTrue(flow.getModelElement() instanceof ControlFlowModel);
        flows.add(label(flow.getFrom()) + " -> " + label(flow.getTo()));
      } else {
        shapes.computeIfAbsent(element.getTypeName(), type -> new ArrayList<>())
            .add(element.getName());
        bounds.put(label(element), new Rectangle(element.getX(), element.getY(),
            element.getWidth(), element.getHeight()));
        // Each shape's type name must equal its model type, and only DecisionNode shapes are drawn
        // in decision style.
        assertEquals(element.getTypeName(), element.getModelElement().getModelType());
        assertEquals("DecisionNode".equals(element.getTypeName()),
            ((DiagramElement2) element).isDecisionStyle());
      }
    }
    // The merge after endif is a second DecisionNode with an empty name, which gives the trailing
    // empty entry after "in stock?".
    assertEquals("{ActivityAction=[Receive order, Pack items, Reorder, Ship, Invoice], "
        + "ActivityFinalNode=[], DecisionNode=[in stock?, ], ForkNode=[], InitialNode=[], "
        + "JoinNode=[], Swimlane=[Lane A, Lane B]}", shapes.toString());
    // Flows are compared in element order, so this list also fixes the order in which the builder
    // adds them.
    assertEquals(List.of("InitialNode -> Receive order", "in stock? -> Pack items",
        "in stock? -> Reorder", "Pack items -> DecisionNode", "Reorder -> DecisionNode",
        "Receive order -> in stock?", "ForkNode -> Ship", "ForkNode -> Invoice",
        "Ship -> JoinNode", "Invoice -> JoinNode", "JoinNode -> ActivityFinalNode",
        "DecisionNode -> ForkNode"), flows);
    // Each lane holds the nodes drawn in it; all are shifted by the same margin.
    for (String node : List.of("InitialNode", "Receive order", "in stock?", "Reorder")) {
      // Each node drawn before |Lane B| must lie wholly inside Lane A's rectangle.
      assertTrue(bounds.get("Lane A").contains(bounds.get(node)), node);
    }
    for (String node : List.of("ForkNode", "Ship", "Invoice", "ActivityFinalNode")) {
      // Each node drawn after |Lane B|, down to the final node, must lie wholly inside Lane B's
      // rectangle.
      assertTrue(bounds.get("Lane B").contains(bounds.get(node)), node);
    }
  }
}
