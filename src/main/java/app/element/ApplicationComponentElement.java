/*
 * Hands ShapeModel the type name, the component shape's constructor as factory, and false as flag.
 */
package app.element;

import app.diagram.shape.ApplicationComponentShape;
import app.shapemodel.ShapeModel;

/**
 * The shape of an AlvoTor application component.
 */
public class ApplicationComponentElement extends ShapeModel {

    public ApplicationComponentElement(String typeName) {
        super(typeName, ApplicationComponentShape::new, false);
    }
}
