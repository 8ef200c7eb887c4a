/*
 * An intermediate event of model type "BPIntermediateEvent" whose triggers live in the "triggers"
 * model property collection.
 */
package app.model;

import app.account.validation.MetaModelElementCollection;
import app.account.validation.ModelElement;

/**
 * The model element of a BPMN intermediate event: the triggers it waits for.
 */
public class IntermediateEventElement extends ModelElement {

    public IntermediateEventElement(String name) {
        super("BPIntermediateEvent", name);
    }

    public MetaModelElementCollection getTriggers(boolean create) {
        return getModelPropertyAsMetaModelElementCollection("triggers", create);
    }

    public void addTrigger(ModelElement trigger) {
        // Passing true makes the collection when the first trigger is added, so a caller need not
        // create it first.
        getTriggers(true).add(trigger);
    }
}
