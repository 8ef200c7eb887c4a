/*
 * A shape model that passes its type name and a reference to the AlvoTor4MotivationDriverShape
 * constructor to ShapeModel.
 */
package app.shapemodel;

import app.diagram.shape.AlvoTor4MotivationDriverShape;

/**
 * The shape of an AlvoTor 4 motivation driver.
 */
public class AlvoTor4MotivationDriverModel extends ShapeModel {

    public AlvoTor4MotivationDriverModel(String typeName) {
        super(typeName, AlvoTor4MotivationDriverShape::new, false);
    }
}
