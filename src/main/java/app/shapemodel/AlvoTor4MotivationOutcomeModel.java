/*
 * A ShapeModel whose UI model is a new AlvoTor4MotivationOutcomeShape, with image display turned
 * on.
 */
package app.shapemodel;

import app.diagram.shape.AlvoTor4MotivationOutcomeShape;

/**
 * The shape of an AlvoTor 4 motivation outcome.
 */
public class AlvoTor4MotivationOutcomeModel extends ShapeModel {

    public AlvoTor4MotivationOutcomeModel(String typeName) {
        super(typeName, AlvoTor4MotivationOutcomeShape::new, true);
    }
}
