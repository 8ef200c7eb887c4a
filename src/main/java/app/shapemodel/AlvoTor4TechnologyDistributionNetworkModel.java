/*
 * A ShapeModel whose UI model is a new AlvoTor4TechnologyDistributionNetworkShape, built with
 * image display turned on for it.
 */
package app.shapemodel;

import app.diagram.shape.AlvoTor4TechnologyDistributionNetworkShape;

/**
 * The shape of an AlvoTor 4 technology distribution network.
 */
public class AlvoTor4TechnologyDistributionNetworkModel extends ShapeModel {

    public AlvoTor4TechnologyDistributionNetworkModel(String typeName) {
        super(typeName, AlvoTor4TechnologyDistributionNetworkShape::new, true);
    }
}
