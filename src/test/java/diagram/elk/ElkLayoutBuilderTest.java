package diagram.elk;

import static app.diagram.json.DiagramLayoutHelperTest.box;
import static app.diagram.json.DiagramLayoutHelperTest.connect;
import static app.diagram.json.DiagramLayoutHelperTest.shape;
import static app.diagram.json.DiagramLayoutHelperTest.touches;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;

import org.junit.jupiter.api.Test;

import app.diagram.ComponentBase;
import app.diagram.DiagramElement2;
import app.diagram.DiagramModel;
import app.elements.CommentNode;

class ElkLayoutBuilderTest {

    @Test
    void connectorOnCommentIsLeftOut() {
        DiagramModel diagram = new DiagramModel("ClassDiagram", "Classes");
        DiagramElement2 a = shape(diagram, "Class", 100, 60);
        DiagramElement2 b = shape(diagram, "Class", 100, 60);
        ComponentBase ab = connect(diagram, a, b);
        ComponentBase toComment = connect(diagram, a, new CommentNode("Comment"));

        new ElkLayoutBuilder(diagram).layout();

        assertTrue(ab.getPoints().length >= 2);
        assertEquals(0, toComment.getPoints().length);
    }

    @Test
    void connectorInsideContainerStaysOnItsEnds() {
        // The ends lie at different depths of one package, so their lowest common ancestor is
        // the package and not the parent of either end.
        DiagramModel diagram = new DiagramModel("ClassDiagram", "Classes");
        DiagramElement2 pkg = shape(diagram, "Package", 100, 100);
        DiagramElement2 inner = shape(diagram, "Package", 100, 100);
        DiagramElement2 a = shape(diagram, "Class", 100, 60);
        DiagramElement2 b = shape(diagram, "Class", 100, 60);
        pkg.addChildShape(a);
        pkg.addChildShape(inner);
        inner.addChildShape(b);
        ComponentBase ab = connect(diagram, a, b);

        new ElkLayoutBuilder(diagram).layout();

        Point[] points = ab.getPoints();
        assertTrue(touches(points[0], a), points[0] + " not on " + box(a));
        assertTrue(touches(points[points.length - 1], b), points[points.length - 1] + " not on " + box(b));
    }
}
