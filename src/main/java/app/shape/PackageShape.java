/*
 * A diagram element that passes its type name to DiagramElement2.
 */
package app.shape;

import app.diagram.DiagramElement2;

/**
 * The shape of a package.
 */
public class PackageShape extends DiagramElement2 {

    public PackageShape(String typeName) {
        super(typeName);
    }
}
