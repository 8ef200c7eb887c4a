/*
 * Adds nothing to DiagramElement2; its type name is passed through unchanged.
 */
package diagram.nodes;

import app.diagram.DiagramElement2;

/**
 * A participant of a sequence diagram (a lifeline or an actor), placed left to right.
 */
public class DiagramLeaf extends DiagramElement2 {

  public DiagramLeaf(String typeName) {
    super(typeName);
  }
}
