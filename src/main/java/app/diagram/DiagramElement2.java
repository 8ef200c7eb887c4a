package app.diagram;

import app.model.DiagramElement;

/**
 * A shape on a diagram: a box at its bounds.
 */
public class DiagramElement2 extends DiagramElement {

    public DiagramElement2(String typeName) {
        super(typeName);
    }
}
