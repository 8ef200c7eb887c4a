package app.link;

import app.model.DiagramElement;

/**
 * Takes views off their diagrams, with the model elements they show off their owners.
 */
public class LinkLayoutState {

    public void remove(DiagramElement element) {
        element.getDiagram().removeElement(element);
    }
}
