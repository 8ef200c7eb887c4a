/*
 * A ShapeModel whose UI model is a new AlvoTor4MotivationGoalShape, with image display turned off.
 */
package app.shapemodel;

import app.diagram.shape.AlvoTor4MotivationGoalShape;

/**
 * The shape of an AlvoTor 4 motivation goal.
 */
public class AlvoTor4MotivationGoalModel extends ShapeModel {

    public AlvoTor4MotivationGoalModel(String typeName) {
        super(typeName, AlvoTor4MotivationGoalShape::new, false);
    }
}
