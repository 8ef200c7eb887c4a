package app.diagram;

import app.model.DiagramElement;

/**
 * A shape on a diagram: a box at its bounds.
 */
public class DiagramElement2 extends DiagramElement {

    private boolean decisionStyle;

    public DiagramElement2(String typeName) {
        super(typeName);
    }

    /** Whether the shape is drawn as a decision: a diamond holding its question. */
    public boolean isDecisionStyle() {
        return decisionStyle;
    }

    public void setDecisionStyle(boolean decisionStyle) {
        this.decisionStyle = decisionStyle;
    }
}
