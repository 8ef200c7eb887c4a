package app.model;

import diagram.model.DiagramNode;

/**
 * Lets a note builder resolve participant codes and hand over the node it built.
 */
public interface ElementContext {

  public DiagramNode findParticipant(String code);
  public void addElement(DiagramNode element);
}
