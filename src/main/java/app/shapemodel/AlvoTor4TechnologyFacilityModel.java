/*
 * A ShapeModel whose UI model is a new AlvoTor4TechnologyFacilityShape, built with image display
 * turned on.
 */
package app.shapemodel;

import app.diagram.shape.AlvoTor4TechnologyFacilityShape;

/**
 * The shape of an AlvoTor 4 technology facility.
 */
public class AlvoTor4TechnologyFacilityModel extends ShapeModel {

    public AlvoTor4TechnologyFacilityModel(String typeName) {
        super(typeName, AlvoTor4TechnologyFacilityShape::new, true);
    }
}
