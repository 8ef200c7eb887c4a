/*
 * Behaves exactly as DirectedLinkEndA, bothDirections flag included; only the class differs.
 */
package diagram.model;

/**
 * The model element of a data flow of the Yourdon and Coad notation.
 */
public class DirectedLinkEndB extends DirectedLinkEndA {
  public DirectedLinkEndB(String modelType, String name) {
    super(modelType, name);
  }
}
