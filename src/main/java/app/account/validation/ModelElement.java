package app.account.validation;

/**
 * A model element of the project: its model type and name. Shapes on diagrams show model
 * elements.
 */
public class ModelElement {

    private static int lastId;

    private final String id;
    private final String modelType;
    private String name;

    public ModelElement(String modelType, String name) {
        this.id = "ME" + (++lastId);
        this.modelType = modelType;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getModelType() {
        return modelType;
    }

    public String getName() {
        return name;
    }

    /** Names a newly created element. */
    public void setNameForCreate(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return modelType + " " + name;
    }
}
