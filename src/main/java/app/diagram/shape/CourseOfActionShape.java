/*
 * Presents a course-of-action element through the plugin's UI model, with image support and show
 * option answered by the element. Each read marks access first; a write runs beforeChange, sets
 * the element inside a ModelChangeScope, and marks access only after that scope ends.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTorCourseOfActionUIModel;

import app.account.validation.ModelChangeScope;
import app.element.CourseOfActionElement;
import app.model.DiagramElement;
import app.uimodel.AbstractShape;

public class CourseOfActionShape extends AbstractShape implements IAlvoTorCourseOfActionUIModel {

    protected final CourseOfActionElement element;

    public CourseOfActionShape(DiagramElement modelElement) {
        super(modelElement);
        element = (CourseOfActionElement) modelElement;
    }

    @Override
    public DiagramElement getModel() {
        return element;
    }

    @Override
    public boolean isSupportDisplayImage() {
        element.markAccess("7UdFrDg2Pl");
        return element.isSupportDisplayImage();
    }

    public void setShowOption(int option) {
        beforeChange();
        ModelChangeScope.begin();
        try {
            element.setShowOption(option);
        } finally {
            ModelChangeScope.end();
        }
        element.markAccess("6UdFrPl2Dg");
    }

    /**
     * Uses the same read tag as isSupportDisplayImage, not the setter's tag.
     */
    public int getShowOption() {
        element.markAccess("7UdFrDg2Pl");
        return element.getShowOption();
    }
}
