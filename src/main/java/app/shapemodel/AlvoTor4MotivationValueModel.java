/*
 * A ShapeModel whose UI model is a new AlvoTor4MotivationValueShape, with image display turned
 * off.
 */
package app.shapemodel;

import app.diagram.shape.AlvoTor4MotivationValueShape;

/**
 * The shape of an AlvoTor 4 motivation value.
 */
public class AlvoTor4MotivationValueModel extends ShapeModel {

    public AlvoTor4MotivationValueModel(String typeName) {
        super(typeName, AlvoTor4MotivationValueShape::new, false);
    }
}
