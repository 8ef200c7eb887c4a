/*
 * A ShapeModel whose UI model is a new AlvoTor4TechnologyNodeShape, with image display turned off.
 */
package app.shapemodel;

import app.diagram.shape.AlvoTor4TechnologyNodeShape;

/**
 * The shape of an AlvoTor 4 technology node.
 */
public class AlvoTor4TechnologyNodeModel extends ShapeModel {

    public AlvoTor4TechnologyNodeModel(String typeName) {
        super(typeName, AlvoTor4TechnologyNodeShape::new, false);
    }
}
