package plantuml.bridge;

import java.util.HashMap;
import java.util.Map;

import app.diagram.DiagramElement2;
import diagram.model.DiagramNode;

/**
 * Maps converted PlantUML model nodes to visual model elements.
 */
public class ModelNodeMap {

    /**
     * Lookup relies on DiagramNode equality; storing the same node again replaces its visual
     * element, and unknown nodes give null.
     */
    private final Map<DiagramNode, DiagramElement2> nodes = new HashMap<>();

    /**
     * Stores a visual element for the converted model node.
     *
     * @param diagramNode converted model node
     * @param diagramElement visual element
     */
    public void putNode(DiagramNode diagramNode, DiagramElement2 diagramElement) {
        nodes.put(diagramNode, diagramElement);
    }

    /**
     * Resolves a visual element by converted model node.
     *
     * @param diagramNode converted model node
     * @return linked visual element, or null
     */
    public DiagramElement2 getNode(DiagramNode diagramNode) {
        return nodes.get(diagramNode);
    }
}
