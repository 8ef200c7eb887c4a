/*
 * Passes the type name, the collaboration shape's constructor as factory and false on to
 * ShapeModel unchanged.
 */
package app.element;

import app.diagram.shape.ApplicationCollaborationShape;
import app.shapemodel.ShapeModel;

/**
 * The shape of an AlvoTor application collaboration.
 */
public class ApplicationCollaborationElement extends ShapeModel {

    public ApplicationCollaborationElement(String typeName) {
        super(typeName, ApplicationCollaborationShape::new, false);
    }
}
