/*
 * Holds one diagram factory, skin params object, model session and requirement registry, all made
 * with the project and returned as they are by the getters. Only the database platform is set
 * lazily.
 */
package diagram.data;

import app.account.validation.SkinParams;
import app.diagram.DiagramFactory;
import diagram.datatype.DatabasePlatform;
import app.schema.ModelSession;
import app.requirements.RequirementRegistry;

/**
 * The project open in the workspace. Its diagrams are kept by its diagram factory, its model
 * elements by its model repository.
 */
public class DataModel {

    private final DiagramFactory diagramFactory = new DiagramFactory(this);
    private final SkinParams skinParams = new SkinParams(this);

    public DiagramFactory getDiagramFactory() {
        return diagramFactory;
    }

    public SkinParams getSkinParams() {
        return skinParams;
    }

    private DatabasePlatform platform;

    /**
     * The database platform the project's tables are typed for; with create, the standard one
     * when none is set yet.
     */
    public DatabasePlatform getPlatform(boolean create) {
        // The platform stays null until a call with create true. From then on STANDARD is returned
        // whatever create says, as nothing here resets it.
        if (platform == null && create) {
            platform = DatabasePlatform.STANDARD;
        }
        return platform;
    }

    private final ModelSession session = new ModelSession(this);

    /** The session over the project's views. */
    public ModelSession getSession() {
        return session;
    }

    private final RequirementRegistry requirementRegistry = new RequirementRegistry();

    /** Numbers the project's requirements. */
    public RequirementRegistry getRequirementRegistry() {
        return requirementRegistry;
    }
}
