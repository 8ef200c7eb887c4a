/*
 * Narrows the ends of a ComponentBase connector to DiagramElement2, with source and target
 * answering the same as from and to. It reads the message's geometry off its point list: the first
 * point is the start and the last the end. The activations are found by matching the activation
 * boxes named by the arrow model element against the shapes of the connector's diagram.
 */
package app.connector;

import java.awt.Point;

import app.account.validation.ActivationBox;
import app.account.validation.ArrowElement;
import app.diagram.ComponentBase;
import app.diagram.DiagramElement2;
import app.model.DiagramElement;
import app.shape.ActivationElement;

/**
 * A message of a sequence diagram, drawn between two participants (or a lost/found end).
 */
public class ConnectionLink extends ComponentBase {

    private boolean curved;

    public ConnectionLink(String typeName) {
        super(typeName);
    }

    @Override
    public DiagramElement2 getFrom() {
        // The cast throws ClassCastException when an end is an element that is not a
        // DiagramElement2.
        return (DiagramElement2) super.getFrom();
    }

    @Override
    public DiagramElement2 getTo() {
        return (DiagramElement2) super.getTo();
    }

    @Override
    public DiagramElement2 getSource() {
        return getFrom();
    }

    @Override
    public DiagramElement2 getTarget() {
        return getTo();
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
    }

    public int getPointCount() {
        return getPoints().length;
    }

    public Point getStartPoint() {
        return getPoint(0);
    }

    public Point getEndPoint() {
        return getPoint(getPointCount() - 1);
    }

    public int getStartY() {
        return getStartPoint().y;
    }

    public int getEndY() {
        return getEndPoint().y;
    }

    /** The activation shape the message leaves, as its arrow names it; null when none. */
    public ActivationElement getFromActivation() {
        return findActivation(((ArrowElement) getModelElement()).getFromActivation());
    }

    /** The activation shape the message reaches, as its arrow names it; null when none. */
    public ActivationElement getToActivation() {
        return findActivation(((ArrowElement) getModelElement()).getToActivation());
    }

    /**
     * Scans every element of the diagram and returns the first ActivationElement whose model
     * element is the very same box object, by identity and not equals; a message on no diagram
     * finds nothing.
     */
    private ActivationElement findActivation(ActivationBox box) {
        if (box == null || getDiagram() == null) {
            return null;
        }
        for (DiagramElement element : getDiagram().getElements()) {
            if (element instanceof ActivationElement && element.getModelElement() == box) {
                return (ActivationElement) element;
            }
        }
        return null;
    }
}
