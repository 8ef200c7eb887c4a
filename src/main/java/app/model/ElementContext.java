package app.model;

import app.account.validation.MetaModelElementCollection;
import diagram.model.DiagramNode;

/**
 * Lets a note builder resolve participant codes and hand over the node it built.
 */
public interface ElementContext {

  public DiagramNode findParticipant(String code);
  public void addElement(DiagramNode element);

  /**
   * The model elements in the context, as a list; a context that keeps none gives null.
   */
  public default MetaModelElementCollection getElements(boolean create) {
    return null;
  }
}
