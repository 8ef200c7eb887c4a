/*
 * Hands ShapeModel the type name, the interface shape's constructor as factory, and false as flag.
 */
package app.element;

import app.diagram.shape.BusinessInterfaceShape;
import app.shapemodel.ShapeModel;

/**
 * The shape of an AlvoTor business interface.
 */
public class BusinessInterfaceElement extends ShapeModel {

    public BusinessInterfaceElement(String typeName) {
        super(typeName, BusinessInterfaceShape::new, false);
    }
}
