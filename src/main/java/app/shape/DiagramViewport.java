/*
 * An operand element: addFragment adds a DiagramCanvas as a child shape, and setLayoutBounds
 * passes straight to setBounds.
 */
package app.shape;

import app.diagram.DiagramElement2;

/**
 * An operand of a combined fragment; nested fragments lie in it.
 */
public class DiagramViewport extends DiagramElement2 {

    public DiagramViewport(String typeName) {
        super(typeName);
    }

    public void addFragment(DiagramCanvas fragment) {
        addChildShape(fragment);
    }

    public void setLayoutBounds(int x, int y, int width, int height) {
        setBounds(x, y, width, height);
    }
}
