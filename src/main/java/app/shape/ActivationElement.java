/*
 * An activation bar element that hands its own removal to a LinkLayoutState and builds its shape
 * model on request.
 */
package app.shape;

import app.diagram.DiagramElement2;
import app.diagram.shape.ActivationShape;
import app.link.LinkLayoutState;
import app.uimodel.AbstractShape;

/**
 * An activation bar on a lifeline.
 */
public class ActivationElement extends DiagramElement2 {

    public ActivationElement(String typeName) {
        super(typeName);
    }

    /** Takes the activation off its diagram, and its model element off its owner. */
    public void remove(LinkLayoutState state) {
        state.remove(this);
    }

    @Override
    public AbstractShape getShapeUIModel() {
        // Makes a new ActivationShape on every call rather than keeping one.
        return new ActivationShape(this);
    }
}
