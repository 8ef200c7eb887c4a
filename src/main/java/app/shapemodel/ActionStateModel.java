/*
 * A shape model that passes its type name to ShapeModel, with a reference to the ActionStateShape
 * constructor as the shape factory.
 */
package app.shapemodel;

import app.diagram.shape.ActionStateShape;

/**
 * The shape of a UML action state.
 */
public class ActionStateModel extends ShapeModel {

    public ActionStateModel(String typeName) {
        super(typeName, ActionStateShape::new, false);
    }
}
