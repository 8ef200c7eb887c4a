/*
 * Creates the shape model for a type name, giving ShapeModel the shape's constructor as factory
 * and false.
 */
package app.element;

import app.diagram.shape.AlvoTor4SystemSoftwareShape;
import app.shapemodel.ShapeModel;

/**
 * The shape of an AlvoTor 4 technology system software.
 */
public class AlvoTor4SystemSoftwareElement extends ShapeModel {

    public AlvoTor4SystemSoftwareElement(String typeName) {
        super(typeName, AlvoTor4SystemSoftwareShape::new, false);
    }
}
