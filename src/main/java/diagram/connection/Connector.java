/*
 * A ComponentBase whose only input is the type name, which is passed on unchanged.
 */
package diagram.connection;

import app.diagram.ComponentBase;

/**
 * A duration constraint between two messages; its model element holds the text between them.
 */
public class Connector extends ComponentBase {

  public Connector(String typeName) {
    super(typeName);
  }
}
