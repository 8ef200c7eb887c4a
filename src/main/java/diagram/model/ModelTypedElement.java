package diagram.model;

import app.account.validation.ModelElement;

/**
 * A data store of a data flow diagram, of one kind: 0 computerized (D), 1 manual (M),
 * 2 transient (T), 3 transient manual (T(M)).
 */
public class ModelTypedElement extends ModelElement {
  public ModelTypedElement(String modelType, String name) {
    super(modelType, name);
  }

  public void setKind(int kind) {
    setModelProperty("kind", kind);
  }
}
