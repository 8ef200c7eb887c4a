/*
 * Builds a ShapeModel from the type name and the artifact shape's constructor, with false.
 */
package app.element;

import app.diagram.shape.ArtifactShape;
import app.shapemodel.ShapeModel;

/**
 * The shape of an AlvoTor artifact.
 */
public class ArtifactElement extends ShapeModel {

    public ArtifactElement(String typeName) {
        super(typeName, ArtifactShape::new, false);
    }
}
