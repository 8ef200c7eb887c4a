/*
 * Holds one LayoutOptions for its whole life, so every root, node, port and container registered
 * through one mapper goes to the same options object, and each call is passed straight on.
 */
package app.elkmapping;

import org.eclipse.elk.graph.ElkNode;
import org.eclipse.elk.graph.ElkPort;

import app.diagram.DiagramModel;
import app.layout2.LayoutOptions;

/**
 * Gives the ELK graph of a diagram the layout options of its diagram and element types. The
 * options are LayoutOptions'; this hands each registration on to it.
 */
public class ElkIdMapper {

    private final LayoutOptions options = new LayoutOptions();

    public void mapRoot(DiagramModel diagram, ElkNode root) {
        // The root's options are chosen by the diagram's type alone.
        options.applyDiagramOptions(diagram.getDiagramType(), root);
    }

    public void registerNode(String typeName, ElkNode node) {
        options.applyShapeOptions(typeName, node);
    }

    public void registerPort(String typeName, ElkPort port) {
        options.applyPortOptions(typeName, port);
    }

    public void registerContainer(String typeName, ElkNode node) {
        options.applyContainerOptions(typeName, node);
    }
}
