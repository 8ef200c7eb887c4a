package app.shape;

import app.diagram.DiagramElement2;

/**
 * The shape of an actor.
 */
public class ActorElement extends DiagramElement2 {

    public ActorElement(String typeName) {
        super(typeName);
    }
}
