/*
 * Wraps a communication path box element as a diagram shape that returns it as its model, with no
 * show-option or image methods of its own.
 */
package app.diagram.shape;

import com.vp.plugin.diagram.shape.IAlvoTorCommunicationPathBoxUIModel;

import app.element.CommunicationPathBoxElement;
import app.model.DiagramElement;
import app.uimodel.AbstractShape;

public class CommunicationPathBoxShape extends AbstractShape implements IAlvoTorCommunicationPathBoxUIModel {

    protected final CommunicationPathBoxElement element;

    public CommunicationPathBoxShape(DiagramElement modelElement) {
        super(modelElement);
        element = (CommunicationPathBoxElement) modelElement;
    }

    @Override
    public DiagramElement getModel() {
        return element;
    }
}
