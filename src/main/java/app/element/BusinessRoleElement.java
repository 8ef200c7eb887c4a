/*
 * Builds a ShapeModel from the type name and the role shape's constructor, with false.
 */
package app.element;

import app.diagram.shape.BusinessRoleShape;
import app.shapemodel.ShapeModel;

/**
 * The shape of an AlvoTor business role.
 */
public class BusinessRoleElement extends ShapeModel {

    public BusinessRoleElement(String typeName) {
        super(typeName, BusinessRoleShape::new, false);
    }
}
