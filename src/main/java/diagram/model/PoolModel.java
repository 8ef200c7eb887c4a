/*
 * A model element of type "BPPool" that is also a ParentElement; it adds no state of its own.
 */
package diagram.model;

import app.account.validation.ModelElement;
import app.account.validation.ParentElement;

/**
 * The model element of a BPMN pool; its lanes and the flow elements in it are its children.
 */
public class PoolModel extends ModelElement implements ParentElement {

  public PoolModel(String name) {
    super("BPPool", name);
  }
}
