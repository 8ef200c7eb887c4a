/*
 * Builds a ShapeModel from the type name and capability shape's constructor, with true as flag.
 */
package app.element;

import app.diagram.shape.CapabilityShape;
import app.shapemodel.ShapeModel;

/**
 * The shape of an AlvoTor capability.
 */
public class CapabilityElement extends ShapeModel {

    public CapabilityElement(String typeName) {
        super(typeName, CapabilityShape::new, true);
    }
}
