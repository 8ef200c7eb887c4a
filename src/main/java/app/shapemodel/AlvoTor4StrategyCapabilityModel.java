/*
 * A ShapeModel whose UI model is a new AlvoTor4StrategyCapabilityShape, built with image display
 * turned on.
 */
package app.shapemodel;

import app.diagram.shape.AlvoTor4StrategyCapabilityShape;

/**
 * The shape of an AlvoTor 4 strategy capability.
 */
public class AlvoTor4StrategyCapabilityModel extends ShapeModel {

    public AlvoTor4StrategyCapabilityModel(String typeName) {
        super(typeName, AlvoTor4StrategyCapabilityShape::new, true);
    }
}
