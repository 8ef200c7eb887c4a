/*
 * Builds a ShapeModel from the type name and the assessment shape's constructor, with false.
 */
package app.element;

import app.diagram.shape.AssessmentShape;
import app.shapemodel.ShapeModel;

/**
 * The shape of an AlvoTor assessment.
 */
public class AssessmentElement extends ShapeModel {

    public AssessmentElement(String typeName) {
        super(typeName, AssessmentShape::new, false);
    }
}
