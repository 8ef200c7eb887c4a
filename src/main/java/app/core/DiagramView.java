/*
 * A Swing panel that repaints on any property change of the diagram set on it. Painting draws
 * every element in list order, then its icon, then the fishbone; the preferred size walks the same
 * geometry, measuring the fishbone on a scratch image, so the scroll pane fits what is drawn. The
 * bounds, points and centre helpers are the one source of positions for painting, icon placing and
 * the popup's hit test, and they call each other for shapes hanging on connectors and connectors
 * ending on connectors.
 */
package app.core;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import app.account.validation.ModelElement;
import app.diagram.ComponentBase;
import app.diagram.DiagramElement2;
import app.diagram.DiagramModel;
import app.diagram.icons.DiagramIconProvider;
import app.layout.ElkDiagramLayouter;
import app.model.DiagramElement;
import app.stereotype.actions.StereotypeTarget;
import diagram.core.DiagramCanvas;
import diagram.nodes.NoteElement;

/**
 * Draws the open diagram plainly: each shape a box with its name (a note's, its text) at its
 * bounds, each connector a line through its points (from the centre of one end to the centre of
 * the other when it has none; an end that is a connector, at the middle of its points); the icon
 * of a model element shown, if it has one, at the box's top right corner or the line's middle.
 * It stands in for the host's placing where the diagram leaves it to the host: a shape on a
 * connector (a communication message) beside the connector's middle; a diagram whose importer
 * turned layout off for a layout it names, laid out with ELK when shown; a fishbone's problem and
 * causes from its tree of causes. Its popup offers the stereotype menu of the shape's model
 * element, or away from the shapes, of the diagram.
 */
public class DiagramView extends JPanel {

    private DiagramModel diagram;
    /**
     * The diagram last laid out with ELK, so repaints of the same diagram do not lay it out again;
     * switching away and back lays it out anew.
     */
    private DiagramModel laidOut;
    /**
     * Kept as one object in a field so setDiagram can remove exactly the listener it added.
     */
    private final PropertyChangeListener repaintOnChange = event -> repaint();

    public DiagramView() {
        setBackground(Color.WHITE);
        setName("diagramView");
        addMouseListener(popupListener(this::showPopup));
    }

    /** Hands on the mouse presses and releases, either of which may be the popup trigger. */
    static MouseAdapter popupListener(Consumer<MouseEvent> showPopup) {
        return new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                showPopup.accept(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                showPopup.accept(e);
            }
        };
    }

    public DiagramModel getDiagram() {
        return diagram;
    }

    /**
     * Moves the repaint listener from the old diagram to the new one, so the old diagram no longer
     * repaints this view; null empties the view.
     */
    public void setDiagram(DiagramModel diagram) {
        if (this.diagram != null) {
            this.diagram.removePropertyChangeListener(repaintOnChange);
        }
        this.diagram = diagram;
        if (diagram != null) {
            diagram.addPropertyChangeListener(repaintOnChange);
        }
        revalidate();
        repaint();
    }

    @Override
    public Dimension getPreferredSize() {
        int width = 0;
        int height = 0;
        if (diagram != null) {
            for (DiagramElement element : diagram.getElements()) {
                Rectangle bounds = bounds(element);
                width = Math.max(width, bounds.x + bounds.width);
                height = Math.max(height, bounds.y + bounds.height);
            }
            if (diagram instanceof DiagramCanvas) {
                // A 1 by 1 scratch image gives a Graphics with this panel's font, so the fishbone
                // is measured by drawing it off screen with the same metrics as painting uses.
                Graphics g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();
                g.setFont(getFont());
                Dimension fishbone = drawFishbone(g);
                g.dispose();
                width = Math.max(width, fishbone.width);
                height = Math.max(height, fishbone.height);
            }
        }
        // A 20-pixel margin past the farthest right and bottom edges; an empty or null diagram
        // asks for just 20 by 20.
        return new Dimension(width + 20, height + 20);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (diagram == null) {
            return;
        }
        // An importer may name the layout only after it shows the diagram.
        if (laidOut != diagram && !diagram.isLayoutEnabled()
                && (diagram.getLayoutName() != null || diagram.getLayoutKey() != null)) {
            // Recorded before laying out, so the layout runs only on the first paint of this
            // diagram.
            laidOut = diagram;
            new ElkDiagramLayouter(diagram).setExpandForLabels(true).layout();
            // The new positions change the preferred size, so the scroll pane is told to measure
            // again.
            revalidate();
        }
        g.setColor(Color.BLACK);
        // Drawn in list order, so a later element paints over an earlier one; the popup's hit test
        // follows the same order.
        for (DiagramElement element : diagram.getElements()) {
            if (element instanceof ComponentBase) {
                drawConnector(g, (ComponentBase) element);
            } else {
                Rectangle bounds = bounds(element);
                // Only a DiagramElement2 has a style; a shape with no style colour is left
                // unfilled on the white background.
                Color fill = element instanceof DiagramElement2
                        ? ((DiagramElement2) element).getStyle().getColor() : null;
                if (fill != null) {
                    g.setColor(fill);
                    g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
                    g.setColor(Color.BLACK);
                }
                g.drawRect(bounds.x, bounds.y, bounds.width, bounds.height);
                List<String> text = new ArrayList<>();
                if (element.getName() != null) {
                    text.add(element.getName());
                }
                if (element instanceof NoteElement) {
                    text.addAll(((NoteElement) element).contentLines());
                }
                // Line i has its baseline at top + 2 + ascent + i * line height: with ascent 12
                // and height 15 the lines sit 14, 29 and 44 below the top.
                for (int i = 0; i < text.size(); i++) {
                    g.drawString(text.get(i), bounds.x + 4, bounds.y
                            + g.getFontMetrics().getAscent() + 2 + i * g.getFontMetrics().getHeight());
                }
            }
            paintIcon(g, element);
        }
        if (diagram instanceof DiagramCanvas) {
            drawFishbone(g);
        }
    }

    /**
     * Where a shape is drawn: at its bounds; a shape on a connector, which the importer leaves
     * for the host to place along it, beside the connector's middle, below the shapes before it
     * on that connector.
     */
    private static Rectangle bounds(DiagramElement element) {
        Rectangle bounds = new Rectangle(element.getX(), element.getY(), element.getWidth(),
                element.getHeight());
        // Only a shape whose parent is a connector is moved; every shape keeps its own width and
        // height.
        if (element.getParent() instanceof ComponentBase) {
            Point middle = centre(element.getParent());
            bounds.setLocation(middle.x + 8, middle.y + 8);
            // Each earlier sibling pushes this one down by its height plus 4: siblings of heights
            // 20 and 30 put the third at middle.y + 8 + 24 + 34, 66 below the middle.
            for (DiagramElement2 before : element.getParent().getChildren()) {
                if (before == element) {
                    break;
                }
                bounds.y += before.getHeight() + 4;
            }
        }
        return bounds;
    }

    /**
     * Draws the fishbone's problem at the head of a spine and each main cause as a bone, above
     * the spine on the regular side and below it on the reverse side, its sub-causes listed
     * under it, indented by depth; answers the size drawn.
     */
    private Dimension drawFishbone(Graphics g) {
        ModelElement head = ((DiagramCanvas) diagram).findBranch(false, diagram.getProject());
        // No branch found means nothing drawn and a zero size, leaving the preferred size to the
        // elements.
        if (head == null) {
            return new Dimension();
        }
        FontMetrics metrics = g.getFontMetrics();
        int line = metrics.getHeight();
        List<List<String>> above = new ArrayList<>();
        List<List<String>> below = new ArrayList<>();
        int rows = 0;
        for (ModelElement cause : head.getChildren()) {
            List<String> lines = new ArrayList<>();
            // Each main cause becomes one bone of lines; a "direction" property equal to the
            // Integer 1 files it below the spine, and any other value, a missing one included,
            // above.
            addCause(cause, "", lines);
            (Integer.valueOf(1).equals(cause.getModelProperties().get("direction")) ? below
                    : above).add(lines);
            // rows is the tallest bone on either side and sets the room both above and below the
            // spine.
            rows = Math.max(rows, lines.size());
        }
        // A 20-pixel top margin, room for the tallest bone and a 10-pixel gap: 3 rows at line
        // height 15 put the spine at y = 75.
        int spine = 20 + rows * line + 10;
        int end = 20;
        for (List<List<String>> side : List.of(above, below)) {
            int x = 40;
            for (List<String> lines : side) {
                int top = side == above ? spine - 10 - lines.size() * line : spine + 10;
                g.drawLine(x, spine, x, side == above ? top : top + lines.size() * line);
                int width = 0;
                for (int i = 0; i < lines.size(); i++) {
                    g.drawString(lines.get(i), x + 6, top + i * line + metrics.getAscent());
                    width = Math.max(width, metrics.stringWidth(lines.get(i)));
                }
                // The next bone starts 30 pixels past the widest line of this one; both sides
                // start at x = 40.
                x += width + 30;
            }
            // end is the right edge of the longer side, never less than 20, and is where the
            // problem box is drawn.
            end = Math.max(end, x);
        }
        g.drawLine(20, spine, end, spine);
        String problem = head.getName() == null ? "" : head.getName();
        int width = metrics.stringWidth(problem) + 12;
        g.drawRect(end, spine - line, width, 2 * line);
        g.drawString(problem, end + 6, spine - line / 2 + metrics.getAscent());
        return new Dimension(end + width + 1, spine + 10 + rows * line + 10);
    }

    /**
     * Adds the cause's name, an empty line when it has none, then its sub-causes depth first with
     * four more spaces each: a cause A with child B and grandchild C yields "A", "    B", "
     * C".
     */
    private static void addCause(ModelElement cause, String indent, List<String> lines) {
        lines.add(indent + (cause.getName() == null ? "" : cause.getName()));
        for (ModelElement subCause : cause.getChildren()) {
            addCause(subCause, indent + "    ", lines);
        }
    }

    private void paintIcon(Graphics g, DiagramElement element) {
        // An element with no model element gets no icon, and a null from the provider draws
        // nothing.
        Icon icon = element.getModelElement() == null ? null : DiagramIconProvider.iconOf(
                element.getModelElement(), diagram, diagram.getProject());
        if (icon == null) {
            return;
        }
        if (!(element instanceof ComponentBase)) {
            Rectangle bounds = bounds(element);
            // A shape's icon sits 2 pixels inside the top right corner of the bounds it is drawn
            // at.
            icon.paintIcon(this, g, bounds.x + bounds.width - icon.getIconWidth() - 2,
                    bounds.y + 2);
            return;
        }
        Point[] points = points((ComponentBase) element);
        if (points.length > 0) {
            Point from = points[0];
            Point to = points[points.length - 1];
            // Centred on the midpoint of the first and last points, not on the path's middle as
            // centre finds it: a line from (0,0) to (100,40) with a 16-pixel icon puts it at
            // (42,12).
            int x = (from.x + to.x - icon.getIconWidth()) / 2;
            int y = (from.y + to.y - icon.getIconHeight()) / 2;
            // A background patch hides the line beneath the icon.
            g.setColor(getBackground());
            g.fillRect(x, y, icon.getIconWidth(), icon.getIconHeight());
            g.setColor(Color.BLACK);
            icon.paintIcon(this, g, x, y);
        }
    }

    private void showPopup(MouseEvent e) {
        // Both press and release arrive here; only the one that is the platform's popup trigger
        // opens the menu.
        if (!e.isPopupTrigger() || diagram == null) {
            return;
        }
        JPopupMenu popup = new JPopupMenu();
        DiagramElement shape = null;
        // The last matching shape wins, which is the one painted on top; connectors and shapes
        // with no model element are never picked.
        for (DiagramElement element : diagram.getElements()) {
            if (!(element instanceof ComponentBase) && element.getModelElement() != null
                    && bounds(element).contains(e.getPoint())) {
                shape = element;
            }
        }
        // A shape offers its model element's menu with the project's skin parameters; a click away
        // from shapes offers the diagram's menu.
        popup.add(shape != null ? StereotypeTarget.menuFor(shape.getModelElement(),
                diagram.getProject().getSkinParams())
                : StereotypeTarget.menuFor(diagram, true));
        popup.show(this, e.getX(), e.getY());
    }

    private void drawConnector(Graphics g, ComponentBase connector) {
        Point[] points = points(connector);
        // Joins consecutive points; with fewer than two points nothing is drawn.
        for (int i = 1; i < points.length; i++) {
            g.drawLine(points[i - 1].x, points[i - 1].y, points[i].x, points[i].y);
        }
    }

    private static Point[] points(ComponentBase connector) {
        Point[] points = connector.getPoints();
        // Stored points win; a connector with none gets a straight line between its ends' centres
        // only when both ends are set, and otherwise stays empty.
        if (points.length == 0 && connector.getFrom() != null && connector.getTo() != null) {
            points = new Point[] {centre(connector.getFrom()), centre(connector.getTo())};
        }
        return points;
    }

    /** The centre of a shape's box, or the middle of a connector's line. */
    private static Point centre(DiagramElement element) {
        if (element instanceof ComponentBase) {
            Point[] points = points((ComponentBase) element);
            // Indices (n-1)/2 and n/2 are one point when n is odd and the two middle points when
            // it is even, so 4 points average points 1 and 2; no points give (0,0).
            return points.length == 0 ? new Point() : new Point(
                    (points[(points.length - 1) / 2].x + points[points.length / 2].x) / 2,
                    (points[(points.length - 1) / 2].y + points[points.length / 2].y) / 2);
        }
        return new Point(element.getX() + element.getWidth() / 2,
                element.getY() + element.getHeight() / 2);
    }
}
