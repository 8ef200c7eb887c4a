package app.diagram;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import app.model.DiagramElement;

/**
 * A connector on a diagram: a line from one element to another through its points.
 */
public class ComponentBase extends DiagramElement {

    private DiagramElement from;
    private DiagramElement to;
    private String memberId;
    private final List<Point> points = new ArrayList<>();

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

    /** The shape the connector starts from, or null when it starts from none. */
    public DiagramElement2 getStartElement() {
        return from instanceof DiagramElement2 ? (DiagramElement2) from : null;
    }

    /** The shape the connector ends at, or null when it ends at none (a connector, say). */
    public DiagramElement2 getEndElement() {
        return to instanceof DiagramElement2 ? (DiagramElement2) to : null;
    }

    public void setEndElement(DiagramElement2 end) {
        setTo(end);
    }

    public DiagramElement getSource() {
        return getFrom();
    }

    public DiagramElement getTarget() {
        return getTo();
    }

    public void addPoint(int x, int y) {
        points.add(new Point(x, y));
    }

    public void addBendPoint(Point point) {
        addPoint(point.x, point.y);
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
}
