/*
 * Wraps one diagram element for shape UI code. Subclasses override prepareModel, and beforeChange
 * runs it ahead of each change.
 */
package app.uimodel;

import app.model.DiagramElement;

/**
 * A shape UI model: the tool's plug-in API reaches a diagram element through it
 * (com.vp.plugin.diagram.shape). Each kind of shape has its own class in app.diagram.shape.
 */
public abstract class AbstractShape {

    private final DiagramElement model;

    protected AbstractShape(DiagramElement model) {
        this.model = model;
    }

    /** The diagram element this UI model stands for. */
    public DiagramElement getModel() {
        return model;
    }

    /**
     * Runs before a change made through the UI model. The elements of the project are all held
     * in memory, so there is nothing to load first.
     */
    protected void prepareModel() {
    }

    /**
     * Routes through prepareModel, so a subclass that needs setup before a change only has to
     * override that hook.
     */
    protected void beforeChange() {
        prepareModel();
    }
}
