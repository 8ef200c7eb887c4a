/*
 * A ShapeModel whose UI model is a new AlvoTor4StrategyResourceShape, with image display turned
 * on.
 */
package app.shapemodel;

import app.diagram.shape.AlvoTor4StrategyResourceShape;

/**
 * The shape of an AlvoTor 4 strategy resource.
 */
public class AlvoTor4StrategyResourceModel extends ShapeModel {

    public AlvoTor4StrategyResourceModel(String typeName) {
        super(typeName, AlvoTor4StrategyResourceShape::new, true);
    }
}
