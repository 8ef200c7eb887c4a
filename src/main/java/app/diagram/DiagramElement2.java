package app.diagram;

import java.util.ArrayList;
import java.util.List;

import app.model.DiagramElement;

/**
 * A shape on a diagram: a box at its bounds.
 */
public class DiagramElement2 extends DiagramElement {

    private boolean decisionStyle;
    private boolean autoSize;

    public DiagramElement2(String typeName) {
        super(typeName);
    }

    /** The shape this one lies in, or the diagram when it lies on the diagram itself. */
    public Object getContainer() {
        return getParent() != null ? getParent() : getDiagram();
    }

    /** The number of connectors on the diagram that end at this shape. */
    public int getIncomingCount() {
        return getEndpoints().length;
    }

    /** The number of connectors on the diagram that start at this shape. */
    public int getOutgoingCount() {
        return getAttachedLinks().length;
    }

    /** Whether the shape takes the size its content needs. */
    public boolean isAutoSize() {
        return autoSize;
    }

    public void setAutoSize(boolean autoSize) {
        this.autoSize = autoSize;
    }

    /** The connectors of the shape's diagram that end at the shape. */
    public ComponentBase[] getEndpoints() {
        return connectors(false);
    }

    /** The connectors of the shape's diagram that start from the shape. */
    public ComponentBase[] getAttachedLinks() {
        return connectors(true);
    }

    private ComponentBase[] connectors(boolean starting) {
        List<ComponentBase> found = new ArrayList<>();
        if (getDiagram() != null) {
            for (DiagramElement element : getDiagram().getElements()) {
                if (element instanceof ComponentBase) {
                    ComponentBase connector = (ComponentBase) element;
                    if ((starting ? connector.getFrom() : connector.getTo()) == this) {
                        found.add(connector);
                    }
                }
            }
        }
        return found.toArray(new ComponentBase[0]);
    }

    /** Whether the shape is drawn as a decision: a diamond holding its question. */
    public boolean isDecisionStyle() {
        return decisionStyle;
    }

    public void setDecisionStyle(boolean decisionStyle) {
        this.decisionStyle = decisionStyle;
    }
}
