/*
 * A ShapeModel whose UI model is a new AlvoTor4OrJunctionShape, with image display off.
 */
package app.shapemodel;

import app.diagram.shape.AlvoTor4OrJunctionShape;

/**
 * The shape of an AlvoTor 4 or junction.
 */
public class AlvoTor4OrJunctionModel extends ShapeModel {

    public AlvoTor4OrJunctionModel(String typeName) {
        super(typeName, AlvoTor4OrJunctionShape::new, false);
    }
}
