/*
 * Builds a ShapeModel from the type name and object shape's constructor, passing false as flag.
 */
package app.element;

import app.diagram.shape.BusinessObjectShape;
import app.shapemodel.ShapeModel;

/**
 * The shape of an AlvoTor business object.
 */
public class BusinessObjectElement extends ShapeModel {

    public BusinessObjectElement(String typeName) {
        super(typeName, BusinessObjectShape::new, false);
    }
}
