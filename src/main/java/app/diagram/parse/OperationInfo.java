/*
 * Mutable holder for the parts parseOperation splits an operation into.
 */
package app.diagram.parse;

public class OperationInfo {

  public String visibilityText;
  public String name;
  public String type;
  public String modifier;
  public String value;
  public String[] parameters;

}
