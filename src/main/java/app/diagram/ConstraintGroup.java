/*
 * Models a shape that stands for a group of other shapes; getMembers returns its member shapes in
 * the order they were added.
 */
package app.diagram;

import java.util.ArrayList;
import java.util.List;

/**
 * A shape that binds a set of shapes under one constraint. Its members can lie anywhere on the
 * diagram; the auto-layout places them under the group.
 */
public class ConstraintGroup extends DiagramElement2 {

    private final List<DiagramElement2> members = new ArrayList<>();

    public ConstraintGroup(String typeName) {
        super(typeName);
    }

    /**
     * A new array on each call, so changing it leaves the group's list as it is.
     */
    public DiagramElement2[] getMembers() {
        return members.toArray(new DiagramElement2[0]);
    }
}
