package app.shape;

import app.diagram.DiagramElement2;

/**
 * The shape of a use case.
 */
public class UseCaseElement extends DiagramElement2 {

    public UseCaseElement(String typeName) {
        super(typeName);
    }
}
