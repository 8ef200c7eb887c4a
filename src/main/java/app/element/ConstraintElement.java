/*
 * Builds a ShapeModel from the type name and the constraint shape's constructor, with false.
 */
package app.element;

import app.diagram.shape.ConstraintShape;
import app.shapemodel.ShapeModel;

/**
 * The shape of an AlvoTor constraint.
 */
public class ConstraintElement extends ShapeModel {

    public ConstraintElement(String typeName) {
        super(typeName, ConstraintShape::new, false);
    }
}
