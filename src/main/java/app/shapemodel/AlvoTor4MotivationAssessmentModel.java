/*
 * A shape model that passes its type name to ShapeModel, with a reference to the
 * AlvoTor4MotivationAssessmentShape constructor as the factory.
 */
package app.shapemodel;

import app.diagram.shape.AlvoTor4MotivationAssessmentShape;

/**
 * The shape of an AlvoTor 4 motivation assessment.
 */
public class AlvoTor4MotivationAssessmentModel extends ShapeModel {

    public AlvoTor4MotivationAssessmentModel(String typeName) {
        super(typeName, AlvoTor4MotivationAssessmentShape::new, false);
    }
}
