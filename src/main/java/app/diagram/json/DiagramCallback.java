/*
 * Has one abstract method, so a lambda can stand for the listener.
 */
package app.diagram.json;

import app.diagram.DiagramModel;

/**
 * Hears the diagram a DiagramTask built, or null when it built none.
 */
public interface DiagramCallback {
    void onCreated(DiagramModel diagram);
}
