/*
 * Mutable holder for one attribute or parameter parsed from class text.
 */
package app.diagram.parse;

import app.account.validation.ModelVisibility;

public class AttributeInfo {

  public ModelVisibility visibility;
  public String name;
  public String type;
  public String multiplicity;
  public String defaultValue;

}
