/*
 * A ShapeModel whose UI model is a new AlvoTor4MotivationRequirementShape, built with image
 * display turned off.
 */
package app.shapemodel;

import app.diagram.shape.AlvoTor4MotivationRequirementShape;

/**
 * The shape of an AlvoTor 4 motivation requirement.
 */
public class AlvoTor4MotivationRequirementModel extends ShapeModel {

    public AlvoTor4MotivationRequirementModel(String typeName) {
        super(typeName, AlvoTor4MotivationRequirementShape::new, false);
    }
}
