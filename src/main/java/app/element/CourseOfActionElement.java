/*
 * Builds a ShapeModel from the type name and course-of-action shape's constructor, with true as
 * flag.
 */
package app.element;

import app.diagram.shape.CourseOfActionShape;
import app.shapemodel.ShapeModel;

/**
 * The shape of an AlvoTor course of action.
 */
public class CourseOfActionElement extends ShapeModel {

    public CourseOfActionElement(String typeName) {
        super(typeName, CourseOfActionShape::new, true);
    }
}
