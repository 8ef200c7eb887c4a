/*
 * Mutable holder for one method parsed from class text, with its parameters.
 */
package app.diagram.parse;

import app.account.validation.ModelVisibility;

public class MethodInfo {

  public ModelVisibility visibility;
  public String name;
  public String returnType;
  public String modifier;
  public AttributeInfo[] parameters;

}
