/*
 * Keeps a class's template parameters in the order they were added, while making the class their
 * owner through addChild.
 */
package app.account.validation;

import java.util.ArrayList;
import java.util.List;

/**
 * The template parameters of a class, in order; the class owns each one.
 */
public class ModelTemplateParameterCollection {

    private final ModelElement owner;
    private final List<ModelTemplateParameter> parameters = new ArrayList<>();

    ModelTemplateParameterCollection(ModelElement owner) {
        this.owner = owner;
    }

    public void addParameter(ModelTemplateParameter parameter) {
        // Ownership is set first, so a parameter taken from another owner leaves that owner's
        // children before it is recorded here.
        owner.addChild(parameter);
        parameters.add(parameter);
    }

    public ModelTemplateParameter[] toArray() {
        return parameters.toArray(new ModelTemplateParameter[0]);
    }
}
