/*
 * A shape model that passes its type name to ShapeModel, with a reference to the
 * AlvoTor4ImplementationWorkPackageShape constructor as the shape factory.
 */
package app.shapemodel;

import app.diagram.shape.AlvoTor4ImplementationWorkPackageShape;

/**
 * The shape of an AlvoTor 4 implementation work package.
 */
public class AlvoTor4ImplementationWorkPackageModel extends ShapeModel {

    public AlvoTor4ImplementationWorkPackageModel(String typeName) {
        super(typeName, AlvoTor4ImplementationWorkPackageShape::new, false);
    }
}
