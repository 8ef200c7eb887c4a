/*
 * Pairs a project with the id of one of its diagrams, fixed at construction, so a name check can
 * be handed both as one value; neither is checked for null.
 */
package app.project;

import diagram.data.DataModel;

/**
 * What a name is validated for: the project and the id of its diagram being named.
 */
public class ProjectContext {

    private final DataModel project;
    private final String diagramId;

    public ProjectContext(DataModel project, String diagramId) {
        this.project = project;
        this.diagramId = diagramId;
    }

    public DataModel getProject() {
        return project;
    }

    public String getDiagramId() {
        return diagramId;
    }
}
