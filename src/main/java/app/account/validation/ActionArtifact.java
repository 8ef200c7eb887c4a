/*
 * Holds an action work item whose definition is kept in the "definition" model property, read and
 * written by one getter-setter pair.
 */
package app.account.validation;

/**
 * A work-item action of an enterprise architecture, made from its definition.
 */
public class ActionArtifact extends ModelElement {

    public ActionArtifact(String modelType, String name) {
        super(modelType, name);
    }

    /** The definition, or null while none is set. */
    public ActionDefinition getDefinition() {
        // The cast returns whatever setDefinition last stored under that key.
        return (ActionDefinition) getModelProperty("definition");
    }

    public void setDefinition(ActionDefinition definition) {
        setModelProperty("definition", definition);
    }
}
