/*
 * Sets 40 by 60 after the superclass constructor runs, replacing any size set there.
 */
package app.shape;

import app.diagram.DiagramElement2;

/**
 * The shape of an actor: a figure of a fixed size, 40 by 60, until it is given another.
 */
public class ActorElement extends DiagramElement2 {

    public ActorElement(String typeName) {
        super(typeName);
        setWidth(40);
        setHeight(60);
    }
}
