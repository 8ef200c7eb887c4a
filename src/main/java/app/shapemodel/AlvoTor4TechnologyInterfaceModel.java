/*
 * A ShapeModel whose UI model is a new AlvoTor4TechnologyInterfaceShape, built with image display
 * turned off.
 */
package app.shapemodel;

import app.diagram.shape.AlvoTor4TechnologyInterfaceShape;

/**
 * The shape of an AlvoTor 4 technology interface.
 */
public class AlvoTor4TechnologyInterfaceModel extends ShapeModel {

    public AlvoTor4TechnologyInterfaceModel(String typeName) {
        super(typeName, AlvoTor4TechnologyInterfaceShape::new, false);
    }
}
