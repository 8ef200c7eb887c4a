/*
 * Serves as the base for class-like elements. It keeps the abstract flag and visibility as model
 * properties and holds its template parameters in a field made on demand.
 */
package app.account.validation;

/**
 * The model element of a class.
 */
public class ClassModel extends ModelElement implements ParentElement {

    /**
     * Null until the first getTemplateParameters(true); later calls return that same list.
     */
    private ModelTemplateParameterCollection templateParameters;

    public ClassModel(String name) {
        super("Class", name);
    }

    /** A class-like element of another model type (an actor, a use case, a package). */
    protected ClassModel(String modelType, String name) {
        super(modelType, name);
    }

    public boolean isAbstract() {
        // Boolean.TRUE.equals gives false when the property was never set, so an unset class
        // counts as concrete.
        return Boolean.TRUE.equals(getModelProperty("abstract"));
    }

    public void setAbstract(boolean isAbstract) {
        setModelProperty("abstract", isAbstract);
    }

    public ModelVisibility getVisibility() {
        // Null while unset.
        return (ModelVisibility) getModelProperty("visibility");
    }

    public void setVisibility(ModelVisibility visibility) {
        setModelProperty("visibility", visibility);
    }

    /** The template parameters of the class; when it has none and create is set, an empty list. */
    public ModelTemplateParameterCollection getTemplateParameters(boolean create) {
        // Makes the list only when asked, passing this class as its owner.
        if (templateParameters == null && create) {
            templateParameters = new ModelTemplateParameterCollection(this);
        }
        // May be null when create is false and nothing was made yet, so callers that only read
        // must check for it.
        return templateParameters;
    }
}
