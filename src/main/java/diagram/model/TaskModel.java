/*
 * A model element of type "BPTask" whose markers are kept in the "taskMarkers" list property.
 */
package diagram.model;

import app.account.validation.MetaModelElementCollection;
import app.account.validation.ModelElement;

/**
 * The model element of a BPMN task: its markers (user task, service task, ...).
 */
public class TaskModel extends ModelElement {

  public TaskModel(String name) {
    super("BPTask", name);
  }

  public MetaModelElementCollection getTaskMarkers(boolean create) {
    return getModelPropertyAsMetaModelElementCollection("taskMarkers", create);
  }

  public void addTaskMarker(ModelElement marker) {
    // Passes create true, so the first marker added also creates the list.
    getTaskMarkers(true).add(marker);
  }
}
