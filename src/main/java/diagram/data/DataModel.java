package diagram.data;

import app.diagram.DiagramFactory;

/**
 * The project open in the workspace. Its diagrams are kept by its diagram factory.
 */
public class DataModel {

    private final DiagramFactory diagramFactory = new DiagramFactory();

    public DiagramFactory getDiagramFactory() {
        return diagramFactory;
    }
}
