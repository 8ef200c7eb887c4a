/*
 * Item holding the trimmed text of a delay event.
 */
package sequence.model;

public class TextElement {

  private final String text;

  public TextElement(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
