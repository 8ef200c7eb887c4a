/*
 * Fixes at construction whether the shape is a port; a port starts at 20 by 20, and
 * DiagramElement2's setters can change that later.
 */
package app.elements;

import app.diagram.DiagramElement2;

/**
 * A shape that can be drawn as a port on the edge of its parent or as a shape of its own. A port
 * is a small square, 20 by 20, until it is given another size.
 */
public class ConnectablePort extends DiagramElement2 {

    private final boolean portShape;

    public ConnectablePort(String typeName, boolean portShape) {
        super(typeName);
        this.portShape = portShape;
        if (portShape) {
            setWidth(20);
            setHeight(20);
        }
    }

    /** Whether the shape is drawn as a port. */
    public boolean isPortShape() {
        return portShape;
    }

    /**
     * Gives the same answer as isPortShape; the flag is final, so it never changes after
     * construction.
     */
    public boolean isPort() {
        return isPortShape();
    }
}
