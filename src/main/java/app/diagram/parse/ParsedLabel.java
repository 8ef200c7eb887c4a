package app.diagram.parse;

/**
 * Result of LabelParser.parseLabel; stereotypes is an empty array, not null, when the label has
 * none.
 */
public class ParsedLabel {

  public final TextBlock text;
  public final String[] stereotypes;
  /** The stereotypes, under the names the diagram importers read them by. */
  public final String[] labels;
  public final String[] names;
  /** The text, under the names the diagram importers read it by. */
  public final TextBlock label;
  public final TextBlock body;

  public ParsedLabel(TextBlock text, String[] stereotypes) {
    this.text = text;
    this.stereotypes = stereotypes;
    this.labels = stereotypes;
    this.names = stereotypes;
    this.label = text;
    this.body = text;
  }

}
