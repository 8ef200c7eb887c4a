/*
 * Tests DiagramImporter.importDiagram, which fills an activity diagram workspace from a JSON
 * object whose arrays are keyed by shape kind. Diamond entries must become decision node shapes in
 * decision style, each with a DecisionNodeModel element registered in the project under its name.
 * Arrows are connected only when both ends name known nodes.
 */
package app.diagram.json;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import org.junit.jupiter.api.Test;

import app.account.validation.DecisionNodeModel;
import app.diagram.ActivityDiagram;
import app.diagram.ComponentBase;
import app.diagram.DiagramElement2;
import app.diagram.json2.ActivityDiagramWorkspace;
import app.generation.ActivityDiagramSettings;
import app.model.DiagramElement;
import app.shape.DecisionNodeShape;
import diagram.data.DataModel;

class DiagramImporterTest {

  @Test
  void buildsDiamondsAsDecisionNodesAndLeavesOutFlowsToUnknownNodes() {
    DataModel project = new DataModel();
    // The diagram is created in the project, so the imported model elements can be found through
    // the project's repository.
    ActivityDiagram diagram = (ActivityDiagram) project.getDiagramFactory()
        .createDocument("ActivityDiagram", "Flow", false, false);

    // One diamond with fractional bounds, one activity and three arrows, of which only arrow-1 has
    // two known ends.
    DiagramImporter.importDiagram(
        new ActivityDiagramWorkspace(diagram, new ActivityDiagramFactory(),
            new ActivityDiagramSettings()),
        JsonParser.parseString("{diamond: [{id: 'diamond-1', name: 'ok?',"
            + " bounds: {x: 10.4, y: 20.6, width: 40, height: 30}}],"
            + " activity: [{id: 'activity-1', name: 'Go'}], arrow: ["
            + "{id: 'arrow-1', from: 'diamond-1', to: 'activity-1'},"
            + "{id: 'arrow-2', from: 'diamond-1', to: 'gone'}, {id: 'arrow-3', to: 'activity-1'}]}")
            .getAsJsonObject());

    DiagramElement[] elements = diagram.getElements();
    // The activity, the diamond and arrow-1: arrow-2 points at the unknown "gone" and arrow-3 has
    // no from, so both are left out.
    assertEquals(3, elements.length);
    // The activity sits at index 0 and the diamond at 1, so the element order is not the order of
    // the keys in the JSON.
    DiagramElement2 decision = (DiagramElement2) elements[1];
    assertTrue(decision instanceof DecisionNodeShape);
    assertTrue(decision.isDecisionStyle());
    assertFalse(((DiagramElement2) elements[0]).isDecisionStyle());
    // The JSON bounds, rounded, shifted by the margin of (120, 100).
    assertEquals("130,121,40,30", decision.getX() + "," + decision.getY() + ","
        + decision.getWidth() + "," + decision.getHeight());
    assertTrue(decision.getModelElement() instanceof DecisionNodeModel);
    assertSame(decision.getModelElement(),
        project.getSkinParams().findElement("DecisionNode", "ok?"));
    // The one kept arrow runs from the decision to the activity.
    ComponentBase flow = (ComponentBase) elements[2];
    assertSame(decision, flow.getFrom());
    assertSame(elements[0], flow.getTo());
  }
}
