/*
 * A ShapeModel whose UI model is a new AlvoTor4MotivationPrincipleShape, built with image display
 * turned off.
 */
package app.shapemodel;

import app.diagram.shape.AlvoTor4MotivationPrincipleShape;

/**
 * The shape of an AlvoTor 4 motivation principle.
 */
public class AlvoTor4MotivationPrincipleModel extends ShapeModel {

    public AlvoTor4MotivationPrincipleModel(String typeName) {
        super(typeName, AlvoTor4MotivationPrincipleShape::new, false);
    }
}
