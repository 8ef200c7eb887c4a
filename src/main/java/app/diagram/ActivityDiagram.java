/*
 * A diagram model whose type is always "ActivityDiagram"; DiagramFactory builds one for that type.
 */
package app.diagram;

/**
 * An activity diagram of the project.
 */
public class ActivityDiagram extends DiagramModel {

    public ActivityDiagram(String name) {
        super("ActivityDiagram", name);
    }
}
