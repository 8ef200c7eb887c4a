/*
 * Holder for a relation text's source, target and multiplicity.
 */
package app.diagram.parse;

public class RelationInfo {

  public String source;
  public String target;
  public String multiplicity;

}
