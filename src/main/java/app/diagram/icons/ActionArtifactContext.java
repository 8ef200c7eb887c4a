/*
 * Extends IconContext with one flag, fixed at construction. The flag makes
 * ActionArtifactIconProvider pick built-in default icon classes with a null icon path instead of
 * registry and path-based icons.
 */
package app.diagram.icons;

import app.diagram.DiagramModel;
import app.account.validation.ModelRepository;
import diagram.data.DataModel;

/**
 * Context for Action Artifact icon provider
 */
public class ActionArtifactContext extends IconContext {

    private final boolean defaultOnly;

    public ActionArtifactContext(ModelRepository modelRepository,
                                 DiagramModel diagramModel,
                                 DataModel dataModel) {
        // Without an explicit flag the context uses false, so path-based icons are chosen.
        this(modelRepository, diagramModel, dataModel, false);
    }

    public ActionArtifactContext(ModelRepository modelRepository,
                                 DiagramModel diagramModel,
                                 DataModel dataModel,
                                 boolean defaultOnly) {
        super(modelRepository, diagramModel, dataModel);

        this.defaultOnly = defaultOnly;
    }

    public boolean usesDefaultIcon() {
        return defaultOnly;
    }
}
