/*
 * Hands ShapeModel the type name, the communication path box shape's constructor as factory, and
 * false.
 */
package app.element;

import app.diagram.shape.CommunicationPathBoxShape;
import app.shapemodel.ShapeModel;

/**
 * The shape of an AlvoTor communication path box.
 */
public class CommunicationPathBoxElement extends ShapeModel {

    public CommunicationPathBoxElement(String typeName) {
        super(typeName, CommunicationPathBoxShape::new, false);
    }
}
