/*
 * Hands ShapeModel the type name, the collaboration shape's constructor as factory, and false as
 * flag.
 */
package app.element;

import app.diagram.shape.BusinessCollaborationShape;
import app.shapemodel.ShapeModel;

/**
 * The shape of an AlvoTor business collaboration.
 */
public class BusinessCollaborationElement extends ShapeModel {

    public BusinessCollaborationElement(String typeName) {
        super(typeName, BusinessCollaborationShape::new, false);
    }
}
