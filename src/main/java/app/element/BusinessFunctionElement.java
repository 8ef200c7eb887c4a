/*
 * Builds a ShapeModel from the type name and function shape's constructor, passing false as flag.
 */
package app.element;

import app.diagram.shape.BusinessFunctionShape;
import app.shapemodel.ShapeModel;

/**
 * The shape of an AlvoTor business function.
 */
public class BusinessFunctionElement extends ShapeModel {

    public BusinessFunctionElement(String typeName) {
        super(typeName, BusinessFunctionShape::new, false);
    }
}
