/*
 * Hands ShapeModel the type name, the interface shape's constructor as factory, and false as flag.
 */
package app.element;

import app.diagram.shape.ApplicationInterfaceShape;
import app.shapemodel.ShapeModel;

/**
 * The shape of an AlvoTor application interface.
 */
public class ApplicationInterfaceElement extends ShapeModel {

    public ApplicationInterfaceElement(String typeName) {
        super(typeName, ApplicationInterfaceShape::new, false);
    }
}
