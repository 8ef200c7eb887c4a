/*
 * A ShapeModel whose UI model is a new AlvoTor4StrategyValueStreamShape, built with image display
 * turned on.
 */
package app.shapemodel;

import app.diagram.shape.AlvoTor4StrategyValueStreamShape;

/**
 * The shape of an AlvoTor 4 strategy value stream.
 */
public class AlvoTor4StrategyValueStreamModel extends ShapeModel {

    public AlvoTor4StrategyValueStreamModel(String typeName) {
        super(typeName, AlvoTor4StrategyValueStreamShape::new, true);
    }
}
