package diagram.model;

import app.account.validation.ModelElement;

/**
 * The model element of a swimlane.
 */
public class SwimlaneModel extends ModelElement {
  public SwimlaneModel(String name) {
    super("Swimlane", name);
  }
}
