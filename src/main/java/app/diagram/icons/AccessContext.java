/*
 * An IconContext subtype that passes the repository, diagram and data model straight to the
 * superclass, giving Access icon providers a context type of their own.
 */
package app.diagram.icons;

import app.diagram.DiagramModel;
import app.account.validation.ModelRepository;
import diagram.data.DataModel;

/**
 * Context for Access icon provider
 */
public class AccessContext extends IconContext {

    /**
     * Adds no state beyond IconContext; it only fixes the provider's type parameter.
     */
    public AccessContext(ModelRepository modelRepository,
                         DiagramModel diagramModel,
                         DataModel dataModel) {
        super(modelRepository, diagramModel, dataModel);
    }
}
