package app.diagram;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import app.model.DiagramElement;
import app.view.AnchorPoint;

/**
 * A connector on a diagram: a line from one element to another through its points.
 */
public class ComponentBase extends DiagramElement {

    private DiagramElement from;
    private DiagramElement to;
    private final List<Point> points = new ArrayList<>();
    private final AnchorPoint anchorPoint = new AnchorPoint();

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

    public AnchorPoint getAnchorPoint() {
        return anchorPoint;
    }

    /** Tells the views that the points changed. */
    public void refreshPoints() {
        notifyChange("points");
    }

    public void refresh() {
        refreshPoints();
    }
}
