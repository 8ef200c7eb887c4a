/*
 * Removes a diagram element from the diagram it is drawn on, and does nothing when it is on none.
 */
package app.link;

import app.model.DiagramElement;

/**
 * The context in which shapes and connectors are taken off their diagrams.
 */
public class LinkLayoutState {

    /** Takes the element off the diagram it is drawn on. */
    public void remove(DiagramElement element) {
        if (element.getDiagram() != null) {
            element.getDiagram().removeElement(element);
        }
    }
}
