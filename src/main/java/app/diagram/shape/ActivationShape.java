/*
 * Wraps an activation model element as a diagram shape and hands it back as the shape's model.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IActivationUIModel;

import app.shape.ActivationElement;
import app.model.DiagramElement;
import app.uimodel.AbstractShape;

public class ActivationShape extends AbstractShape implements IActivationUIModel {

    protected final ActivationElement element;

    public ActivationShape(DiagramElement modelElement) {
        super(modelElement);
        // The cast fails with ClassCastException for any other element type, after the superclass
        // constructor has already run.
        element = (ActivationElement) modelElement;
    }

    @Override
    public DiagramElement getModel() {
        return element;
    }
}
