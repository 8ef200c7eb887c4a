/*
 * Builds a ShapeModel from the type name and process shape's constructor, passing false as flag.
 */
package app.element;

import app.diagram.shape.BusinessProcessShape;
import app.shapemodel.ShapeModel;

/**
 * The shape of an AlvoTor business process.
 */
public class BusinessProcessElement extends ShapeModel {

    public BusinessProcessElement(String typeName) {
        super(typeName, BusinessProcessShape::new, false);
    }
}
