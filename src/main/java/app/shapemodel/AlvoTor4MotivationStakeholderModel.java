/*
 * A ShapeModel whose UI model is a new AlvoTor4MotivationStakeholderShape, built with image
 * display turned off.
 */
package app.shapemodel;

import app.diagram.shape.AlvoTor4MotivationStakeholderShape;

/**
 * The shape of an AlvoTor 4 motivation stakeholder.
 */
public class AlvoTor4MotivationStakeholderModel extends ShapeModel {

    public AlvoTor4MotivationStakeholderModel(String typeName) {
        super(typeName, AlvoTor4MotivationStakeholderShape::new, false);
    }
}
