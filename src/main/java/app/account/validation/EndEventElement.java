/*
 * Keeps a BPMN end event's results in a collection model property.
 */
package app.account.validation;

/**
 * The model element of a BPMN end event: the results it ends with.
 */
public class EndEventElement extends ModelElement {

    public EndEventElement(String name) {
        super("BPEndEvent", name);
    }

    public MetaModelElementCollection getResults(boolean create) {
        return getModelPropertyAsMetaModelElementCollection("results", create);
    }

    public void addResult(ModelElement result) {
        // Passes create as true, so the first add makes the collection before adding and never
        // meets a missing one.
        getResults(true).add(result);
    }
}
