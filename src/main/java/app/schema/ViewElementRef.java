/*
 * Wraps one diagram element for a ModelSession; the constructor is package-private, and getContent
 * returns the element typed as Object.
 */
package app.schema;

import app.model.DiagramElement;

/**
 * A view element of a model session: a diagram element of the project, whose content is the
 * element itself.
 */
public class ViewElementRef {

    private final DiagramElement content;

    ViewElementRef(DiagramElement content) {
        this.content = content;
    }

    public Object getContent() {
        return content;
    }
}
