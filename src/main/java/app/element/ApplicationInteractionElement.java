/*
 * Passes the type name, the interaction shape's constructor as factory and false on to ShapeModel
 * unchanged.
 */
package app.element;

import app.diagram.shape.ApplicationInteractionShape;
import app.shapemodel.ShapeModel;

/**
 * The shape of an AlvoTor application interaction.
 */
public class ApplicationInteractionElement extends ShapeModel {

    public ApplicationInteractionElement(String typeName) {
        super(typeName, ApplicationInteractionShape::new, false);
    }
}
