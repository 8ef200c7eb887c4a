/*
 * A fragment element that exposes its children and bounds under its own names: getElements returns
 * getChildren, and setViewBounds calls setBounds.
 */
package app.shape;

import app.diagram.DiagramElement2;

/**
 * A combined fragment (alt, loop, opt, ...) of a sequence diagram; its operands lie in it.
 */
public class DiagramCanvas extends DiagramElement2 {

    public DiagramCanvas(String typeName) {
        super(typeName);
    }

    public DiagramElement2[] getElements() {
        return getChildren();
    }

    public void setViewBounds(int x, int y, int width, int height) {
        setBounds(x, y, width, height);
    }
}
