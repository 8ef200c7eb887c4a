/*
 * Hands ShapeModel the type name, the service shape's constructor as factory, and false as flag.
 */
package app.element;

import app.diagram.shape.ApplicationServiceShape;
import app.shapemodel.ShapeModel;

/**
 * The shape of an AlvoTor application service.
 */
public class ApplicationServiceElement extends ShapeModel {

    public ApplicationServiceElement(String typeName) {
        super(typeName, ApplicationServiceShape::new, false);
    }
}
