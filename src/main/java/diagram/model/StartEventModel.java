/*
 * A model element of type "BPStartEvent" whose triggers are kept in the "eventDefinitions" list
 * property.
 */
package diagram.model;

import app.account.validation.MetaModelElementCollection;
import app.account.validation.ModelElement;

/**
 * The model element of a BPMN start event: the event definitions (triggers) that start it.
 */
public class StartEventModel extends ModelElement {

  public StartEventModel(String name) {
    super("BPStartEvent", name);
  }

  public MetaModelElementCollection getEventDefinitions(boolean create) {
    return getModelPropertyAsMetaModelElementCollection("eventDefinitions", create);
  }

  public void addEventDefinition(ModelElement definition) {
    // Passes create true, so the first definition added also creates the list.
    getEventDefinitions(true).add(definition);
  }
}
