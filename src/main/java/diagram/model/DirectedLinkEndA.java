/*
 * A LinkModel that stores one flag, "bothDirections", as a model property; the other notations
 * subclass it and add nothing.
 */
package diagram.model;

import app.model.LinkModel;

/**
 * The model element of a data flow of the plain data flow notation. A flow in both directions
 * is drawn with an arrow at each end.
 */
public class DirectedLinkEndA extends LinkModel {
  public DirectedLinkEndA(String modelType, String name) {
    super(modelType, name);
  }

  public void setBothDirections(boolean bothDirections) {
    setModelProperty("bothDirections", bothDirections);
  }
}
