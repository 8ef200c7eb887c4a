package app.core;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

import app.diagram.ComponentBase;
import app.diagram.DiagramModel;
import app.model.DiagramElement;

/**
 * Draws the open diagram plainly: each shape a box with its name at its bounds, each connector a
 * line through its points (from the centre of one end to the centre of the other when it has
 * none).
 */
public class DiagramView extends JPanel {

    private DiagramModel diagram;
    private final PropertyChangeListener repaintOnChange = event -> repaint();

    public DiagramView() {
        setBackground(Color.WHITE);
        setName("diagramView");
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
                g.drawRect(element.getX(), element.getY(), element.getWidth(), element.getHeight());
                if (element.getName() != null) {
                    g.drawString(element.getName(), element.getX() + 4,
                            element.getY() + g.getFontMetrics().getAscent() + 2);
                }
            }
        }
    }

    private void drawConnector(Graphics g, ComponentBase connector) {
        Point[] points = connector.getPoints();
        if (points.length == 0 && connector.getFrom() != null && connector.getTo() != null) {
            points = new Point[] {centre(connector.getFrom()), centre(connector.getTo())};
        }
        for (int i = 1; i < points.length; i++) {
            g.drawLine(points[i - 1].x, points[i - 1].y, points[i].x, points[i].y);
        }
    }

    private static Point centre(DiagramElement element) {
        return new Point(element.getX() + element.getWidth() / 2,
                element.getY() + element.getHeight() / 2);
    }
}
