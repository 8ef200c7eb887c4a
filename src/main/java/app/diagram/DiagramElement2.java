/*
 * Models a box-shaped diagram element with sizing and drawing flags. When auto-size is on and no
 * width or height is set, the size is worked out from its text lines: the name and then the names
 * of the model element's children. Its incoming and outgoing connectors are found on each call by
 * scanning its diagram's element list for connectors whose ends are this same object; no list of
 * connectors is stored.
 */
package app.diagram;

import java.util.ArrayList;
import java.util.List;

import app.account.validation.ModelElement;
import app.model.DiagramElement;

/**
 * A shape on a diagram: a box at its bounds.
 */
public class DiagramElement2 extends DiagramElement {

    private static final int CHAR_WIDTH = 7;
    private static final int LINE_HEIGHT = 16;
    private static final int PADDING = 8;
    private static final int MIN_WIDTH = 60;
    private static final int MIN_HEIGHT = 40;

    private boolean decisionStyle;
    private boolean autoSize;

    public DiagramElement2(String typeName) {
        super(typeName);
    }

    /** The shape this one lies in, or the diagram when it lies on the diagram itself. */
    public Object getContainer() {
        // A nested shape reports its parent shape; only a top-level shape reports the diagram.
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

    public void setAutoSize(boolean autoSize) {
        this.autoSize = autoSize;
    }

    /** The width set, or while none is set on an auto-sized shape, the width its text needs. */
    @Override
    public int getWidth() {
        // A width that was set, which is any non-zero value, always wins; auto-size fills in only
        // while the width is 0.
        int width = super.getWidth();
        if (width == 0 && autoSize) {
            for (String line : contentLines()) {
                // Example: lines "Order" (5 chars) and "placeOrder()" (12 chars) give 7*5+16=51
                // and 7*12+16=100, so the width is 100; a lone empty line gives 16 and the floor
                // raises it to 60.
                width = Math.max(width, CHAR_WIDTH * line.length() + 2 * PADDING);
            }
            width = Math.max(width, MIN_WIDTH);
        }
        return width;
    }

    /** The height set, or while none is set on an auto-sized shape, the height its text needs. */
    @Override
    public int getHeight() {
        int height = super.getHeight();
        // Example: a name plus two members make 3 lines, 16*3+16=64; a name alone gives 32, which
        // the floor raises to 40.
        return height == 0 && autoSize
                ? Math.max(MIN_HEIGHT, LINE_HEIGHT * contentLines().size() + 2 * PADDING) : height;
    }

    /** The shape's text: the model element's name, then the names of its members. */
    protected List<String> contentLines() {
        List<String> lines = new ArrayList<>();
        // A null name becomes an empty line, so it still adds a line of height but no width.
        lines.add(getName() == null ? "" : getName());
        if (getModelElement() != null) {
            for (ModelElement member : getModelElement().getChildren()) {
                lines.add(member.getName() == null ? "" : member.getName());
            }
        }
        return lines;
    }

    /** The connectors of the shape's diagram that end at the shape. */
    public ComponentBase[] getEndpoints() {
        return connectors(false);
    }

    /** The connectors of the shape's diagram that start from the shape. */
    public ComponentBase[] getAttachedLinks() {
        return connectors(true);
    }

    /**
     * Scans all elements of the diagram on each call, so the counts cost time linear in the
     * diagram's size. Only connectors in the diagram's element list are found; one made with
     * addToDiagram false is not. Ends are compared by identity.
     */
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

    private boolean classifierHidden;
    private boolean separatorHidden;

    /** Marks an instance's shape as showing its name without the name of its class. */
    public void setClassifierHidden(boolean classifierHidden) {
        this.classifierHidden = classifierHidden;
    }

    /** Marks the shape as having no line between its name and its members. */
    public void setSeparatorHidden(boolean separatorHidden) {
        this.separatorHidden = separatorHidden;
    }

    private final ShapeStyle style = new ShapeStyle();

    public ShapeStyle getStyle() {
        return style;
    }

    /**
     * Starts true, so shapes are filled unless cleared.
     */
    private boolean filled = true;
    private boolean resizable;

    /** Marks the shape as drawn with its fill colour; an importer clears it for lanes and nodes. */
    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    /** Marks the shape as one the user may resize. */
    public void setResizable(boolean resizable) {
        this.resizable = resizable;
    }

    /** Places the shape's left edge. */
    public void setLeft(int left) {
        setX(left);
    }
}
