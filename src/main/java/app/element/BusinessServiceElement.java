/*
 * Builds a ShapeModel from the type name and service shape's constructor, passing false as flag.
 */
package app.element;

import app.diagram.shape.BusinessServiceShape;
import app.shapemodel.ShapeModel;

/**
 * The shape of an AlvoTor business service.
 */
public class BusinessServiceElement extends ShapeModel {

    public BusinessServiceElement(String typeName) {
        super(typeName, BusinessServiceShape::new, false);
    }
}
