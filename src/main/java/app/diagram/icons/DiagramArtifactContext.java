/*
 * Adds nothing to IconContext; its only constructor forwards the repository, diagram model and
 * data model for DiagramArtifactIconProvider.
 */
package app.diagram.icons;

import app.diagram.DiagramModel;
import app.account.validation.ModelRepository;
import diagram.data.DataModel;

/**
 * Context for Diagram Artifact icon provider
 */
public class DiagramArtifactContext extends IconContext {

    public DiagramArtifactContext(ModelRepository modelRepository,
                                  DiagramModel diagramModel,
                                  DataModel dataModel) {
        super(modelRepository, diagramModel, dataModel);
    }
}
