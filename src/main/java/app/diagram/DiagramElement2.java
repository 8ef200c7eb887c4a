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

    /** The shape this one lies in, or the diagram when it lies on the diagram itself. */
    public Object getContainer() {
        return getParent() != null ? getParent() : getDiagram();
    }

    /** The number of connectors on the diagram that end at this shape. */
    public int getIncomingCount() {
        return countConnectors(true);
    }

    /** The number of connectors on the diagram that start at this shape. */
    public int getOutgoingCount() {
        return countConnectors(false);
    }

    private int countConnectors(boolean incoming) {
        int count = 0;
        if (getDiagram() != null) {
            for (DiagramElement element : getDiagram().getElements()) {
                if (element instanceof ComponentBase) {
                    ComponentBase connector = (ComponentBase) element;
                    if ((incoming ? connector.getTo() : connector.getFrom()) == this) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /** Whether the shape is drawn as a decision: a diamond holding its question. */
    public boolean isDecisionStyle() {
        return decisionStyle;
    }

    public void setDecisionStyle(boolean decisionStyle) {
        this.decisionStyle = decisionStyle;
    }
}
