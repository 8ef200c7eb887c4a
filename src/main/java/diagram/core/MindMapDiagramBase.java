/*
 * A diagram model that keeps one root element, made on request through the model factory.
 */
package diagram.core;

import app.account.validation.ModelElement;
import app.diagram.DiagramModel;

/**
 * A mind map: its nodes lie under one root element of the project.
 */
public class MindMapDiagramBase extends DiagramModel {

    private ModelElement rootElement;

    public MindMapDiagramBase(String diagramType, String name) {
        super(diagramType, name);
    }

    /** The root element of the mind map, or null while it has none. */
    public ModelElement getRootElement() {
        return rootElement;
    }

    /** Gives the mind map a new root element, named after it. */
    public void createRootElement() {
        // Each call replaces any earlier root with a new "MindMap" element named after the
        // diagram.
        rootElement = getModelFactory().createModelElement("MindMap", getName(), true);
    }
}
