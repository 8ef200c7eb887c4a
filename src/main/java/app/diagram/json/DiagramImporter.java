/*
 * Imports an activity diagram from a JSON object whose keys group shapes by kind (start, stop,
 * end, activity, diamond, bar, swimlane, join) alongside arrow connectors. Bars are first sorted
 * into fork and join nodes. Each array is then fed to its factory, the workspace is resolved, and
 * finally every shape and connector is shifted by a fixed margin.
 */
package app.diagram.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Point;

import app.diagram.json2.ActivityDiagramWorkspace;
import app.diagram.json2.EdgeFactory;
import app.diagram.json2.ElementHandler;
import app.diagram.json2.NodeFactory;
import app.view.AnchorPoint;
import app.diagram.ComponentBase;
import app.model.DiagramElement;
import app.diagram.DiagramElement2;

public class DiagramImporter {

    public static void importDiagram(ActivityDiagramWorkspace workspace, JsonObject object) {
        NodeFactory initialNodes = new NodeFactory(workspace, "InitialNode", "InitialNode");
        NodeFactory activityFinalNodes = new NodeFactory(workspace, "ActivityFinalNode", "ActivityFinalNode");
        NodeFactory flowFinalNodes = new NodeFactory(workspace, "FlowFinalNode", "FlowFinalNode");
        NodeFactory actions = new NodeFactory(workspace, "ActivityAction", "ActivityAction");
        NodeFactory joins = new NodeFactory(workspace, "JoinNode", "JoinNode");
        NodeFactory forkNodes = new NodeFactory(workspace, "ForkNode", "ForkNode");
        NodeFactory joinNodes = new NodeFactory(workspace, "JoinNode", "JoinNode");
        DecisionNodeFactory decisionNodes = new DecisionNodeFactory(workspace);
        SwimlaneFactory swimlanes = new SwimlaneFactory(workspace);
        EdgeFactory controlFlows = new EdgeFactory(workspace, "ControlFlow", "ControlFlow");
        // The arrow array is read here, before classification; the classifier reads the same array
        // to count connections per bar.
        JsonArray arrows = ElementHandler.getArray(object, "arrow");
        // This must run before the forkNode and joinNode passes below, because it removes the bar
        // array and places each bar under one of those two keys.
        new ForkJoinClassifier(object).classifyBars();

        ElementHandler.getArray(object, "start").forEach(initialNodes);
        ElementHandler.getArray(object, "stop").forEach(activityFinalNodes);
        ElementHandler.getArray(object, "end").forEach(flowFinalNodes);
        ElementHandler.getArray(object, "activity").forEach(actions);
        ElementHandler.getArray(object, "diamond").forEach(decisionNodes);
        ElementHandler.getArray(object, "forkNode").forEach(forkNodes);
        ElementHandler.getArray(object, "joinNode").forEach(joinNodes);
        ElementHandler.getArray(object, "swimlane").forEach(swimlanes);
        // Only arrows is checked for null, so a diagram without an arrow key simply gets no
        // control flows.
        if (arrows != null) {
            arrows.forEach(controlFlows);
        }
        ElementHandler.getArray(object, "join").forEach(joins);

        workspace.resolve();
        offsetElements(workspace);
    }

    // Shifts every shape and connector of the diagram by a fixed margin.
    private static void offsetElements(ActivityDiagramWorkspace workspace) {
        DiagramElement[] elements = workspace.diagram.getElements();
        // Every shape and connector moves 120 right and 100 down; for example, a shape at (10, 20)
        // ends at (130, 120).
        Point offset = new Point(120, 100);
        for (DiagramElement element : elements) {
            if (element instanceof DiagramElement2) {
                DiagramElement2 shape = (DiagramElement2) element;
                shape.setX(shape.getX() + offset.x);
                shape.setY(shape.getY() + offset.y);
            } else if (element instanceof ComponentBase) {
                ComponentBase connector = (ComponentBase) element;
                connector.setX(connector.getX() + offset.x);
                connector.setY(connector.getY() + offset.y);

                // Each bend point of the connector is translated by the same margin as its
                // position.
                for (Point point : connector.getPoints()) {
                    point.translate(offset.x, offset.y);
                }
                AnchorPoint anchor = connector.getAnchorPoint();
                // An anchor with either coordinate at zero is left where it is: (0, 50) stays (0,
                // 50), while (40, 60) becomes (160, 160).
                if (anchor.getX() == 0 || anchor.getY() == 0) {
                    continue;
                }
                anchor.setX(anchor.getX() + offset.x);
                anchor.setY(anchor.getY() + offset.y);
            }
        }
    }
}
