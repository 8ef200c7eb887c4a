/*
 * Hands ShapeModel the type name, the function shape's constructor as factory, and false as flag.
 */
package app.element;

import app.diagram.shape.ApplicationFunctionShape;
import app.shapemodel.ShapeModel;

/**
 * The shape of an AlvoTor application function.
 */
public class ApplicationFunctionElement extends ShapeModel {

    public ApplicationFunctionElement(String typeName) {
        super(typeName, ApplicationFunctionShape::new, false);
    }
}
