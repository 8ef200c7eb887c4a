/*
 * Builds a ShapeModel from the type name and event shape's constructor, passing false as flag.
 */
package app.element;

import app.diagram.shape.BusinessEventShape;
import app.shapemodel.ShapeModel;

/**
 * The shape of an AlvoTor business event.
 */
public class BusinessEventElement extends ShapeModel {

    public BusinessEventElement(String typeName) {
        super(typeName, BusinessEventShape::new, false);
    }
}
