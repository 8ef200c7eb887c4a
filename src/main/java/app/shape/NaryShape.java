/*
 * A diagram element for the association diamond that passes its type name to DiagramElement2.
 */
package app.shape;

import app.diagram.DiagramElement2;

/**
 * The shape of an n-ary association (the diamond joining its classes).
 */
public class NaryShape extends DiagramElement2 {

    public NaryShape(String typeName) {
        super(typeName);
    }
}
