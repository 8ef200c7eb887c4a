/*
 * Wraps a SkinParams repository. create makes a root element through the repository or a child
 * through the owner and returns it in a Result. getElements reads the repository directly.
 */
package app.factory;

import java.util.List;

import app.account.validation.ModelElement;
import app.account.validation.SkinParams;
import app.metamodel.ElementType;

/**
 * Creates the model elements of a project through its model repository.
 */
public class ModelFactory {
    /** What create made. */
    public static class Result {
        public final ModelElement element;

        Result(ModelElement element) {
            this.element = element;
        }
    }

    private final SkinParams repository;

    public ModelFactory(SkinParams repository) {
        this.repository = repository;
    }

    /** A new, unnamed element of the type: a root element of the project, or a child of owner. */
    public Result create(ElementType type, ModelElement owner) {
        // With no owner the repository gets the type's name, null and true; with an owner,
        // createChild gets the type's name and null.
        return new Result(owner == null ? repository.createModelElement(type.getName(), null, true) : owner.createChild(type.getName(), null));
    }

    /** The root elements of the project of the model type. */
    public List<ModelElement> getElements(String type) {
        // Passes the type string straight through, whereas create takes the ElementType's name.
        return repository.getElements(type);
    }
}
