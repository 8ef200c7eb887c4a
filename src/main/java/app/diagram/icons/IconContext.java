/*
 * Stores the diagram and data model given to the constructor in final fields for icon providers to
 * read back. The repository argument is dropped, so no getter exposes it.
 */
package app.diagram.icons;

import app.account.validation.ModelRepository;
import app.diagram.DiagramModel;
import diagram.data.DataModel;

/**
 * What an icon provider looks at besides the node or element: the current diagram and the
 * project, each of which may be null. The model repository is accepted for the callers' form.
 */
public class IconContext {

    private final DiagramModel diagramModel;
    private final DataModel dataModel;

    public IconContext(ModelRepository modelRepository, DiagramModel diagramModel,
            DataModel dataModel) {
        // Null arguments are stored as given, so the getters return null and providers must check
        // for it.
        this.diagramModel = diagramModel;
        this.dataModel = dataModel;
    }

    public DiagramModel getDiagramModel() {
        return diagramModel;
    }

    public DataModel getDataModel() {
        return dataModel;
    }
}
