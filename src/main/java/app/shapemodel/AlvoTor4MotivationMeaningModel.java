/*
 * A ShapeModel whose UI model is a new AlvoTor4MotivationMeaningShape, built with image display
 * turned off.
 */
package app.shapemodel;

import app.diagram.shape.AlvoTor4MotivationMeaningShape;

/**
 * The shape of an AlvoTor 4 motivation meaning.
 */
public class AlvoTor4MotivationMeaningModel extends ShapeModel {

    public AlvoTor4MotivationMeaningModel(String typeName) {
        super(typeName, AlvoTor4MotivationMeaningShape::new, false);
    }
}
