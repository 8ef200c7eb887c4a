package app.core;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.util.function.Consumer;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import app.diagram.ComponentBase;
import app.diagram.DiagramElement2;
import app.diagram.DiagramModel;
import app.diagram.icons.DiagramIconProvider;
import app.model.DiagramElement;
import app.stereotype.actions.StereotypeTarget;

/**
 * Draws the open diagram plainly: each shape a box with its name at its bounds, each connector a
 * line through its points (from the centre of one end to the centre of the other when it has
 * none); the icon of a model element shown, if it has one, at the box's top right corner or the
 * line's middle. Its popup offers the stereotype menu of the shape's model element, or away
 * from the shapes, of the diagram.
 */
public class DiagramView extends JPanel {

    private DiagramModel diagram;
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
                width = Math.max(width, element.getX() + element.getWidth());
                height = Math.max(height, element.getY() + element.getHeight());
            }
        }
        return new Dimension(width + 20, height + 20);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (diagram == null) {
            return;
        }
        g.setColor(Color.BLACK);
        for (DiagramElement element : diagram.getElements()) {
            if (element instanceof ComponentBase) {
                drawConnector(g, (ComponentBase) element);
            } else {
                Color fill = element instanceof DiagramElement2
                        ? ((DiagramElement2) element).getStyle().getColor() : null;
                if (fill != null) {
                    g.setColor(fill);
                    g.fillRect(element.getX(), element.getY(), element.getWidth(),
                            element.getHeight());
                    g.setColor(Color.BLACK);
                }
                g.drawRect(element.getX(), element.getY(), element.getWidth(), element.getHeight());
                if (element.getName() != null) {
                    g.drawString(element.getName(), element.getX() + 4,
                            element.getY() + g.getFontMetrics().getAscent() + 2);
                }
            }
            paintIcon(g, element);
        }
    }

    private void paintIcon(Graphics g, DiagramElement element) {
        Icon icon = element.getModelElement() == null ? null : DiagramIconProvider.iconOf(
                element.getModelElement(), diagram, diagram.getProject());
        if (icon == null) {
            return;
        }
        if (!(element instanceof ComponentBase)) {
            icon.paintIcon(this, g, element.getX() + element.getWidth() - icon.getIconWidth() - 2,
                    element.getY() + 2);
            return;
        }
        Point[] points = points((ComponentBase) element);
        if (points.length > 0) {
            Point from = points[0];
            Point to = points[points.length - 1];
            int x = (from.x + to.x - icon.getIconWidth()) / 2;
            int y = (from.y + to.y - icon.getIconHeight()) / 2;
            g.setColor(getBackground());
            g.fillRect(x, y, icon.getIconWidth(), icon.getIconHeight());
            g.setColor(Color.BLACK);
            icon.paintIcon(this, g, x, y);
        }
    }

    private void showPopup(MouseEvent e) {
        if (!e.isPopupTrigger() || diagram == null) {
            return;
        }
        JPopupMenu popup = new JPopupMenu();
        DiagramElement shape = null;
        for (DiagramElement element : diagram.getElements()) {
            if (!(element instanceof ComponentBase) && element.getModelElement() != null
                    && new Rectangle(element.getX(), element.getY(), element.getWidth(),
                            element.getHeight()).contains(e.getPoint())) {
                shape = element;
            }
        }
        popup.add(shape != null ? StereotypeTarget.menuFor(shape.getModelElement(),
                diagram.getProject().getSkinParams())
                : StereotypeTarget.menuFor(diagram, true));
        popup.show(this, e.getX(), e.getY());
    }

    private void drawConnector(Graphics g, ComponentBase connector) {
        Point[] points = points(connector);
        for (int i = 1; i < points.length; i++) {
            g.drawLine(points[i - 1].x, points[i - 1].y, points[i].x, points[i].y);
        }
    }

    private static Point[] points(ComponentBase connector) {
        Point[] points = connector.getPoints();
        if (points.length == 0 && connector.getFrom() != null && connector.getTo() != null) {
            points = new Point[] {centre(connector.getFrom()), centre(connector.getTo())};
        }
        return points;
    }

    /** The centre of a shape's box, or the middle of a connector's line. */
    private static Point centre(DiagramElement element) {
        if (element instanceof ComponentBase) {
            Point[] points = points((ComponentBase) element);
            if (points.length > 0) {
                return new Point((points[0].x + points[points.length - 1].x) / 2,
                        (points[0].y + points[points.length - 1].y) / 2);
            }
        }
        return new Point(element.getX() + element.getWidth() / 2,
                element.getY() + element.getHeight() / 2);
    }
}
