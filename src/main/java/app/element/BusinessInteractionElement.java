/*
 * Hands ShapeModel the type name, the interaction shape's constructor as factory, and false as
 * flag.
 */
package app.element;

import app.diagram.shape.BusinessInteractionShape;
import app.shapemodel.ShapeModel;

/**
 * The shape of an AlvoTor business interaction.
 */
public class BusinessInteractionElement extends ShapeModel {

    public BusinessInteractionElement(String typeName) {
        super(typeName, BusinessInteractionShape::new, false);
    }
}
