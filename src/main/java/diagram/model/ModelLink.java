/*
 * A binary relationship whose model type is fixed to "Link".
 */
package diagram.model;

import app.model.BinaryRelationship;

/**
 * The model element of a link between two instance specifications.
 */
public class ModelLink extends BinaryRelationship {
  public ModelLink(String name) {
    super("Link", name);
  }
}
