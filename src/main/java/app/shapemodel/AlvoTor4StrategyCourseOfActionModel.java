/*
 * A ShapeModel whose UI model is a new AlvoTor4StrategyCourseOfActionShape, built with image
 * display turned on for it.
 */
package app.shapemodel;

import app.diagram.shape.AlvoTor4StrategyCourseOfActionShape;

/**
 * The shape of an AlvoTor 4 strategy course of action.
 */
public class AlvoTor4StrategyCourseOfActionModel extends ShapeModel {

    public AlvoTor4StrategyCourseOfActionModel(String typeName) {
        super(typeName, AlvoTor4StrategyCourseOfActionShape::new, true);
    }
}
