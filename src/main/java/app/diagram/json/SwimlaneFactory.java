/*
 * Gives every JSON swimlane object a NodeFactory handler whose shape and model element are both of
 * type Swimlane.
 */
package app.diagram.json;

import app.diagram.json2.ActivityDiagramWorkspace;
import app.diagram.json2.NodeFactory;

/**
 * Makes a swimlane, a Swimlane shape and model element, for each JSON swimlane.
 */
final class SwimlaneFactory extends NodeFactory {

    SwimlaneFactory(ActivityDiagramWorkspace workspace) {
        super(workspace, "Swimlane", "Swimlane");
    }
}
