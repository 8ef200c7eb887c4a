/*
 * A diagram element for a message end that passes its type name to DiagramElement2.
 */
package app.shape;

import app.diagram.DiagramElement2;

/**
 * The free end of a lost or found message.
 */
public class LostFoundEndShape extends DiagramElement2 {

    public LostFoundEndShape(String typeName) {
        super(typeName);
    }
}
