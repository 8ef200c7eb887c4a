/*
 * Adds nothing to DiagramElement2 but a distinct type built from a type name.
 */
package app.elements;

import app.diagram.DiagramElement2;

/**
 * A shape that refers to a view shown elsewhere.
 */
public class ViewReference extends DiagramElement2 {

    public ViewReference(String typeName) {
        super(typeName);
    }
}
