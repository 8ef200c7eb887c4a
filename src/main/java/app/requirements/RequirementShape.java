/*
 * A diagram element that passes its type name straight to DiagramElement2.
 */
package app.requirements;

import app.diagram.DiagramElement2;

/**
 * The shape of a requirement.
 */
public class RequirementShape extends DiagramElement2 {

    public RequirementShape(String typeName) {
        super(typeName);
    }
}
