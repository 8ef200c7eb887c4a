/*
 * A ShapeModel whose UI model is a new AlvoTor4TechnologyMaterialShape, built with image display
 * turned on.
 */
package app.shapemodel;

import app.diagram.shape.AlvoTor4TechnologyMaterialShape;

/**
 * The shape of an AlvoTor 4 technology material.
 */
public class AlvoTor4TechnologyMaterialModel extends ShapeModel {

    public AlvoTor4TechnologyMaterialModel(String typeName) {
        super(typeName, AlvoTor4TechnologyMaterialShape::new, true);
    }
}
