/*
 * Behaves exactly as DirectedLinkEndA, bothDirections flag included; only the class differs.
 */
package diagram.model;

/**
 * The model element of a data flow of the Gane and Sarson notation.
 */
public class DirectedLinkEndD extends DirectedLinkEndA {
  public DirectedLinkEndD(String modelType, String name) {
    super(modelType, name);
  }
}
