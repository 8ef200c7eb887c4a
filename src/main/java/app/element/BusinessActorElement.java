/*
 * Builds a ShapeModel from the type name and actor shape's constructor, passing false as flag.
 */
package app.element;

import app.diagram.shape.BusinessActorShape;
import app.shapemodel.ShapeModel;

/**
 * The shape of an AlvoTor business actor.
 */
public class BusinessActorElement extends ShapeModel {

    public BusinessActorElement(String typeName) {
        super(typeName, BusinessActorShape::new, false);
    }
}
