/*
 * A diagram element for a system boundary that passes its type name to DiagramElement2.
 */
package app.shape;

import app.diagram.DiagramElement2;

/**
 * The shape of a system (the boundary of the use cases inside it).
 */
public class SystemShape extends DiagramElement2 {

    public SystemShape(String typeName) {
        super(typeName);
    }
}
