/*
 * Hands ShapeModel the type name, the process shape's constructor as factory, and true as flag.
 */
package app.element;

import app.diagram.shape.ApplicationProcessShape;
import app.shapemodel.ShapeModel;

/**
 * The shape of an AlvoTor application process.
 */
public class ApplicationProcessElement extends ShapeModel {

    public ApplicationProcessElement(String typeName) {
        super(typeName, ApplicationProcessShape::new, true);
    }
}
