/*
 * Starts the application through Main and checks that the workbench shows with an empty diagram
 * list. It then builds a class diagram of two classes joined by an association, displays it, and
 * checks that the list selects it and the view holds it. Finally it paints the view into an
 * offscreen image and checks single pixels. Components are found by name with a depth-first
 * search, and a pixel counts as dark when its red channel is below 128.
 */
package app.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;

import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import app.account.validation.ModelElement;
import app.diagram.ComponentBase;
import app.diagram.DiagramFactory;
import app.diagram.DiagramModel;
import app.model.DiagramElement;

class WorkbenchTest {

    /**
     * Depth-first search by component name, returning the first match in child order or null; the
     * root itself is never compared.
     */
    static Component find(Container root, String name) {
        for (Component child : root.getComponents()) {
            if (name.equals(child.getName())) {
                return child;
            }
            if (child instanceof Container) {
                Component found = find((Container) child, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * An 80 by 40 class shape at (x, y), shown with a new model element of the given name.
     */
    private static DiagramElement shape(DiagramModel diagram, String name, int x, int y) {
        DiagramElement shape = diagram.createShape("Class", true);
        shape.setModelElement(new ModelElement("Class", name));
        shape.setBounds(x, y, 80, 40);
        return shape;
    }

    /**
     * Reads only the red channel; black lines and text on a light background give values below
     * 128.
     */
    private static boolean dark(BufferedImage image, int x, int y) {
        return new Color(image.getRGB(x, y)).getRed() < 128;
    }

    @Test
    void startShowsTheWorkbenchAndDrawsAProjectDiagram() throws Exception {
        Main.main(new String[0]);
        // The empty invokeAndWait returns after the event queue has processed the startup, so the
        // workbench can be queried.
        SwingUtilities.invokeAndWait(() -> { });
        ApplicationContext context = ApplicationContext.getInstance();
        Workbench workbench = context.getWorkbench();
        assertTrue(workbench.isShowing());
        JList<?> list = (JList<?>) find(workbench.getContentPane(), "diagrams");
        assertEquals(0, list.getModel().getSize());

        DiagramFactory factory = context.getProject().getDiagramFactory();
        DiagramModel diagram = factory.createDocument("ClassDiagram", "Orders", false, false);
        DiagramElement order = shape(diagram, "Order", 20, 20);
        DiagramElement line = shape(diagram, "Line", 220, 20);
        ComponentBase association = (ComponentBase) diagram.createShape("Association", true);
        association.setFrom(order);
        association.setTo(line);
        // Displaying the diagram adds it to the list, selects it and puts it in the view, as
        // checked after the queue is flushed.
        factory.display(diagram);
        SwingUtilities.invokeAndWait(() -> { });

        assertEquals(1, list.getModel().getSize());
        assertSame(diagram, list.getSelectedValue());
        DiagramView view = (DiagramView) find(workbench.getContentPane(), "diagramView");
        assertSame(diagram, view.getDiagram());
        // The image matches the size the view gets below; sizing and painting run on the event
        // thread.
        BufferedImage image = new BufferedImage(400, 100, BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> {
            view.setSize(400, 100);
            view.paint(image.getGraphics());
        });
        // Order's box spans x 20 to 100 and y 20 to 60, so (20, 30) and (100, 30) lie on its left
        // and right edges.
        assertTrue(dark(image, 20, 30) && dark(image, 100, 30), "the box of Order");
        // The centres are (60, 40) and (260, 40), so the connector runs along y 40 and passes
        // (160, 40).
        assertTrue(dark(image, 160, 40), "the connector between the two centres");
        // Line's box spans x 220 to 300 and y 20 to 60: (260, 60) is on its bottom edge, and (260,
        // 45) lies inside, below where the name is sought, and stays light.
        assertTrue(dark(image, 260, 60) && !dark(image, 260, 45), "the box of Line");
        boolean named = false;
        // Scans the inside of Line's box, two pixels in from the border, x 222 to 297 and y 22 to
        // 39, stopping at the first dark pixel of the drawn name.
        for (int x = 222; x < 298 && !named; x++) {
            for (int y = 22; y < 40 && !named; y++) {
                named = dark(image, x, y);
            }
        }
        assertTrue(named, "the name drawn in the box");
    }
}
