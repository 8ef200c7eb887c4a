/*
 * A ShapeModel whose UI model is a new AlvoTor4TechnologyDeviceShape, with image display turned
 * off.
 */
package app.shapemodel;

import app.diagram.shape.AlvoTor4TechnologyDeviceShape;

/**
 * The shape of an AlvoTor 4 technology device.
 */
public class AlvoTor4TechnologyDeviceModel extends ShapeModel {

    public AlvoTor4TechnologyDeviceModel(String typeName) {
        super(typeName, AlvoTor4TechnologyDeviceShape::new, false);
    }
}
