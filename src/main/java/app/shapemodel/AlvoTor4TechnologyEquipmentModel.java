/*
 * A ShapeModel whose UI model is a new AlvoTor4TechnologyEquipmentShape, built with image display
 * turned on.
 */
package app.shapemodel;

import app.diagram.shape.AlvoTor4TechnologyEquipmentShape;

/**
 * The shape of an AlvoTor 4 technology equipment.
 */
public class AlvoTor4TechnologyEquipmentModel extends ShapeModel {

    public AlvoTor4TechnologyEquipmentModel(String typeName) {
        super(typeName, AlvoTor4TechnologyEquipmentShape::new, true);
    }
}
