/*
 * A use case element with a generated flag that starts false and is set only through setGenerated.
 */
package app.shape;

import app.diagram.DiagramElement2;

/**
 * The shape of a use case.
 */
public class UseCaseElement extends DiagramElement2 {

    public UseCaseElement(String typeName) {
        super(typeName);
    }

    private boolean generated;

    /** Marks the use case as made by AI generation rather than drawn by the user. */
    public void setGenerated(boolean generated) {
        this.generated = generated;
    }
}
