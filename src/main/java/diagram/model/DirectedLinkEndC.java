/*
 * Behaves exactly as DirectedLinkEndA, bothDirections flag included; only the class differs.
 */
package diagram.model;

/**
 * The model element of a data flow of the Yourdon DeMarco notation.
 */
public class DirectedLinkEndC extends DirectedLinkEndA {
  public DirectedLinkEndC(String modelType, String name) {
    super(modelType, name);
  }
}
