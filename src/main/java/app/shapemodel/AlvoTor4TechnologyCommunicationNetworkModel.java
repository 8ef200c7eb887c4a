/*
 * A ShapeModel whose UI model is a new AlvoTor4TechnologyCommunicationNetworkShape, built with
 * image display turned off for it.
 */
package app.shapemodel;

import app.diagram.shape.AlvoTor4TechnologyCommunicationNetworkShape;

/**
 * The shape of an AlvoTor 4 technology communication network.
 */
public class AlvoTor4TechnologyCommunicationNetworkModel extends ShapeModel {

    public AlvoTor4TechnologyCommunicationNetworkModel(String typeName) {
        super(typeName, AlvoTor4TechnologyCommunicationNetworkShape::new, false);
    }
}
