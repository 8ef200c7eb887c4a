/*
 * Static, stateless mapping from a content object to a new ModelNode; ViewElementRef.getContent
 * yields a DiagramElement, which passes the check here.
 */
package app.renderer;

import java.util.HashMap;
import java.util.Map;

import app.model.DiagramElement;
import app.node.ModelNode;
import app.view.ShapeDiagramElement;

/**
 * Resolves a view's content to the node of its renderer: the diagram element's id and type,
 * with its renderer key in the property "rendererKey" when it is drawn by a named renderer.
 */
public final class RendererResolver {

    private RendererResolver() {
    }

    public static ModelNode resolve(Object content) throws RendererException {
        // A null content also fails this instanceof test, so it throws with a message that ends in
        // null.
        if (!(content instanceof DiagramElement)) {
            throw new RendererException("No renderer for " + content);
        }
        DiagramElement element = (DiagramElement) content;
        // A new map per call; for elements that are not ShapeDiagramElement it stays empty, and a
        // shape's key is stored even when it is null.
        Map<String, Object> properties = new HashMap<>();
        if (element instanceof ShapeDiagramElement) {
            properties.put("rendererKey", ((ShapeDiagramElement) element).getRendererKey());
        }
        return new ModelNode(element.getId(), element.getTypeName(), properties);
    }
}
