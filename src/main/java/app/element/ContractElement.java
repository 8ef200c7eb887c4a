/*
 * Builds a ShapeModel from the type name and the contract shape's constructor, with false.
 */
package app.element;

import app.diagram.shape.ContractShape;
import app.shapemodel.ShapeModel;

/**
 * The shape of an AlvoTor contract.
 */
public class ContractElement extends ShapeModel {

    public ContractElement(String typeName) {
        super(typeName, ContractShape::new, false);
    }
}
