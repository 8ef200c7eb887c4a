/*
 * Tests DiagramLayoutHelper.layout and offers public helpers that build shapes at the origin, join
 * them with association connectors, read a shape's box and test whether a point touches it. The
 * first test checks that top-level shapes no longer overlap, that a nested shape stays inside its
 * parent, and that each connector's route starts on its source and ends on its target. The second
 * checks that a nested shape with four connectors in a downward-flowing diagram widens across the
 * flow while its height stays.
 */
package app.diagram.json;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.Rectangle;

import org.junit.jupiter.api.Test;

import app.diagram.ComponentBase;
import app.diagram.DiagramElement2;
import app.diagram.DiagramModel;

public class DiagramLayoutHelperTest {

    /**
     * Every shape starts at (0, 0) with the given size, so they all overlap until layout moves
     * them.
     */
    public static DiagramElement2 shape(DiagramModel diagram, String type, int width, int height) {
        DiagramElement2 shape = (DiagramElement2) diagram.createShape(type, true);
        shape.setBounds(0, 0, width, height);
        return shape;
    }

    /**
     * Creates an association from one shape to another; layout routes it, and its ends are read
     * back as source and target.
     */
    public static ComponentBase connect(DiagramModel diagram, DiagramElement2 from, DiagramElement2 to) {
        ComponentBase connector = (ComponentBase) diagram.createShape("Association", true);
        connector.setFrom(from);
        connector.setTo(to);
        return connector;
    }

    public static Rectangle box(DiagramElement2 shape) {
        return new Rectangle(shape.getX(), shape.getY(), shape.getWidth(), shape.getHeight());
    }

    /** Whether the point lies on the shape's box, give or take a pixel of rounding. */
    public static boolean touches(Point point, DiagramElement2 shape) {
        // Rectangle.contains leaves out the right and bottom edges, so growing by 2 on each side,
        // making a 100 by 60 box 104 by 64, also accepts points on those edges or a pixel off
        // after rounding.
        Rectangle grown = box(shape);
        grown.grow(2, 2);
        return grown.contains(point);
    }

    @Test
    void layoutSpreadsShapesAndRoutesConnectors() {
        DiagramModel diagram = new DiagramModel("ClassDiagram", "Classes");
        DiagramElement2 a = shape(diagram, "Class", 100, 60);
        DiagramElement2 b = shape(diagram, "Class", 100, 60);
        DiagramElement2 c = shape(diagram, "Class", 100, 60);
        // A package with a class nested inside, so layout must place both the container and its
        // content.
        DiagramElement2 pkg = shape(diagram, "Package", 100, 100);
        DiagramElement2 inner = shape(diagram, "Class", 80, 40);
        pkg.addChildShape(inner);
        // The third connector runs from a top-level class to the nested one, crossing the package
        // border.
        ComponentBase[] connectors = {connect(diagram, a, b), connect(diagram, b, c), connect(diagram, a, inner)};

        DiagramLayoutHelper.layout(diagram);

        // Only top-level shapes are compared pairwise; inner sits inside pkg and is checked
        // separately.
        DiagramElement2[] top = {a, b, c, pkg};
        for (int i = 0; i < top.length; i++) {
            for (int j = i + 1; j < top.length; j++) {
                assertFalse(box(top[i]).intersects(box(top[j])), i + " overlaps " + j);
            }
        }
        assertTrue(box(pkg).contains(box(inner)));
        for (ComponentBase connector : connectors) {
            Point[] points = connector.getPoints();
            // A route needs at least a start and an end point.
            assertTrue(points.length >= 2);
            assertTrue(touches(points[0], connector.getSource()));
            assertTrue(touches(points[points.length - 1], connector.getTarget()));
        }
    }

    @Test
    void nestedShapeWidensInDownwardDiagram() {
        // ObjectDiagram flows DOWN; a shape with 4 connectors gets 4*20+40 = 120 across the flow.
        DiagramModel diagram = new DiagramModel("ObjectDiagram", "Objects");
        // The hub is nested in a package and gets four connectors to new top-level shapes.
        DiagramElement2 pkg = shape(diagram, "Package", 100, 100);
        DiagramElement2 hub = shape(diagram, "InstanceSpecification", 100, 60);
        pkg.addChildShape(hub);
        for (int i = 0; i < 4; i++) {
            connect(diagram, hub, shape(diagram, "InstanceSpecification", 100, 60));
        }

        DiagramLayoutHelper.layout(diagram);

        // The hub starts 100 wide and ends 4 times 20 plus 40, 120, across the flow; along the
        // flow its height stays 60.
        assertEquals(120, hub.getWidth());
        assertEquals(60, hub.getHeight());
    }
}
