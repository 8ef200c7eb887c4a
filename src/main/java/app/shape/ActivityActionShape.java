/*
 * A diagram element whose constructor fixes the type name as ActivityAction.
 */
package app.shape;

import app.diagram.DiagramElement2;

/**
 * The shape of an action of an activity.
 */
public class ActivityActionShape extends DiagramElement2 {

    public ActivityActionShape() {
        super("ActivityAction");
    }
}
