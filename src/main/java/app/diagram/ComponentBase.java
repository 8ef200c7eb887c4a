package app.diagram;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import app.model.DiagramElement;
import app.model.ModelConnector;
import app.view.AnchorPoint;

/**
 * A connector on a diagram: a line from one element to another through its points.
 */
public class ComponentBase extends DiagramElement {

    private DiagramElement from;
    private DiagramElement to;
    private String memberId;
    private final List<Point> points = new ArrayList<>();
    private boolean straight;
    private String fromLabel;
    private String toLabel;
    private boolean fromLabelMoved;
    private boolean toLabelMoved;

    public ComponentBase(String typeName) {
        super(typeName);
    }

    public DiagramElement getFrom() {
        return from;
    }

    public void setFrom(DiagramElement from) {
        this.from = from;
    }

    public DiagramElement getTo() {
        return to;
    }

    public void setTo(DiagramElement to) {
        this.to = to;
    }

    /** The shape the connector starts at, or null when it starts at another connector. */
    public DiagramElement2 getSource() {
        return from instanceof DiagramElement2 ? (DiagramElement2) from : null;
    }

    /** The shape the connector ends at, or null when it ends at another connector. */
    public DiagramElement2 getTarget() {
        return to instanceof DiagramElement2 ? (DiagramElement2) to : null;
    }

    public DiagramElement2 getStartElement() {
        return getSource();
    }

    public DiagramElement2 getEndElement() {
        return getTarget();
    }

    public void setEndElement(DiagramElement2 end) {
        setTo(end);
    }

    /** The connector this one starts at, or null when it starts at a shape. */
    public ComponentBase getFromConnector() {
        return from instanceof ComponentBase ? (ComponentBase) from : null;
    }

    /** The connector this one ends at, or null when it ends at a shape. */
    public ComponentBase getToConnector() {
        return to instanceof ComponentBase ? (ComponentBase) to : null;
    }

    /** The label at the start end (a role or multiplicity), or null when there is none. */
    public String getFromLabel() {
        return fromLabel;
    }

    /** The label at the end of the connector, or null when there is none. */
    public String getToLabel() {
        return toLabel;
    }

    /** Marks the start label as placed, so it is no longer put back at its default place. */
    public void setFromLabelMoved(boolean moved) {
        this.fromLabelMoved = moved;
    }

    public void setToLabelMoved(boolean moved) {
        this.toLabelMoved = moved;
    }

    public void addPoint(int x, int y) {
        points.add(new Point(x, y));
    }

    public void addPoint(Point point) {
        addPoint(point.x, point.y);
    }

    public void addBendPoint(Point point) {
        addPoint(point);
    }

    public void clearPoints() {
        points.clear();
    }

    public void clearBendPoints() {
        clearPoints();
    }

    public Point getPoint(int index) {
        return points.get(index);
    }

    public Point[] getPoints() {
        return points.toArray(new Point[0]);
    }

    /** Drawn as straight segments rather than as a routed line. */
    public void setStraight(boolean straight) {
        this.straight = straight;
    }

    public void setLabelLocation(int x, int y) {
        getLabelBounds().setX(x);
        getLabelBounds().setY(y);
    }

    public AnchorPoint getAnchorPoint() {
        return getLabelBounds();
    }

    /** The id of the model member (an attribute, an operation) the connector points at, or null. */
    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /** Tells the views that the points changed. */
    public void refreshPoints() {
        notifyChange("points");
    }

    public void refresh() {
        refreshPoints();
    }

    /**
     * Starts the connector at the element; a relationship it shows then starts at the element's
     * model element.
     */
    public void setSource(DiagramElement source) {
        setFrom(source);
        if (getModelElement() instanceof ModelConnector) {
            ((ModelConnector) getModelElement()).setFromModelElement(source.getModelElement());
        }
    }

    /** Ends the connector at the element; see setSource. */
    public void setTarget(DiagramElement target) {
        setTo(target);
        if (getModelElement() instanceof ModelConnector) {
            ((ModelConnector) getModelElement()).setToModelElement(target.getModelElement());
        }
    }

    private boolean autoRoute = true;

    public DiagramElement2 getSourceNode() {
        return getSource();
    }

    public DiagramElement2 getTargetNode() {
        return getTarget();
    }

    public DiagramElement2 getFromElement() {
        return getSource();
    }

    public DiagramElement2 getToElement() {
        return getTarget();
    }

    /** Whether the connector was given its points and is no longer routed automatically. */
    public boolean isRouted() {
        return !autoRoute;
    }

    public void setAutoRoute(boolean autoRoute) {
        this.autoRoute = autoRoute;
    }
}
