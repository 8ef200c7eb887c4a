/*
 * Builds a ShapeModel from the type name and event shape constructor, with true as flag.
 */
package app.element;

import app.diagram.shape.ApplicationEventShape;
import app.shapemodel.ShapeModel;

/**
 * The shape of an AlvoTor application event.
 */
public class ApplicationEventElement extends ShapeModel {

    public ApplicationEventElement(String typeName) {
        super(typeName, ApplicationEventShape::new, true);
    }
}
