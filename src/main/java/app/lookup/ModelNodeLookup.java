/*
 * Turns a key into a ModelNode by searching the project. Every diagram is checked by id first.
 * Model elements are then searched breadth first, starting from those the diagrams show and the
 * skin params' elements. Each checked element's children are queued. A diagram therefore wins over
 * a model element with the same id.
 */
package app.lookup;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import app.account.validation.ModelElement;
import app.diagram.DiagramModel;
import app.model.DiagramElement;
import app.node.ModelKey;
import app.node.ModelNode;
import diagram.data.DataModel;

/**
 * Finds a node of the project's model tree by its key: a diagram (the node's type is the
 * diagram type) or a model element, among the project's elements, their children and the
 * elements its diagrams show.
 */
public class ModelNodeLookup {

    private final DataModel project;

    public ModelNodeLookup(DataModel project) {
        this.project = project;
    }

    /** The node of the key, or null when the project holds none. */
    public ModelNode find(ModelKey key) {
        Deque<ModelElement> elements = new ArrayDeque<>();
        for (DiagramModel diagram : project.getDiagramFactory().getDiagrams()) {
            if (diagram.getId().equals(key.getId())) {
                // The diagram's type becomes the node's type, and the node carries no properties.
                return new ModelNode(diagram.getId(), diagram.getDiagramType());
            }
            for (DiagramElement element : diagram.getElements()) {
                if (element.getModelElement() != null) {
                    elements.add(element.getModelElement());
                }
            }
        }
        for (ModelElement element : project.getSkinParams().getElements()) {
            elements.add(element);
        }
        // An element shown on several diagrams is queued once for each diagram; the first match is
        // returned.
        while (!elements.isEmpty()) {
            ModelElement element = elements.poll();
            if (element.getId().equals(key.getId())) {
                return toNode(element);
            }
            for (ModelElement child : element.getChildren()) {
                elements.add(child);
            }
        }
        return null;
    }

    private static ModelNode toNode(ModelElement element) {
        Map<String, Object> properties = new HashMap<>();
        // Property values that are model elements are replaced by their ids, so the node holds no
        // element references; other values are passed through unchanged.
        element.getModelProperties().forEach((name, value) -> properties.put(name,
                value instanceof ModelElement ? ((ModelElement) value).getId() : value));
        return new ModelNode(element.getId(), element.getModelType(), properties);
    }
}
