/*
 * Adds a renderer key to a diagram element of the given type name; the key starts null and can be
 * changed at any time.
 */
package app.view;

import app.diagram.DiagramElement2;

/**
 * A shape drawn by a renderer that is named by its key ("diamond", "document", ...).
 */
public class ShapeDiagramElement extends DiagramElement2 {

    private String rendererKey;

    public ShapeDiagramElement(String typeName) {
        super(typeName);
    }

    /** The key of the shape's renderer, or null while none is set. */
    public String getRendererKey() {
        return rendererKey;
    }

    public void setRendererKey(String rendererKey) {
        this.rendererKey = rendererKey;
    }
}
