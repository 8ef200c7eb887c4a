/*
 * A ShapeModel whose UI model is a new AlvoTor4TechnologyArtifactShape, built with image display
 * turned off.
 */
package app.shapemodel;

import app.diagram.shape.AlvoTor4TechnologyArtifactShape;

/**
 * The shape of an AlvoTor 4 technology artifact.
 */
public class AlvoTor4TechnologyArtifactModel extends ShapeModel {

    public AlvoTor4TechnologyArtifactModel(String typeName) {
        super(typeName, AlvoTor4TechnologyArtifactShape::new, false);
    }
}
