/*
 * Immutable, with every field set once by the constructor and read directly. Any mix of the three
 * flags is allowed.
 */
package app.diagram.parse;

/**
 * The markup of one text line: bold, italic, underlined, its size (-1 when none is given) and its
 * color (null when none is given).
 */
public class TextStyle {

  public final boolean strong;
  public final boolean emphasized;
  public final boolean underlined;
  public final int size;
  public final String color;

  public TextStyle(boolean strong, boolean emphasized, boolean underlined, int size, String color) {
    this.strong = strong;
    this.emphasized = emphasized;
    this.underlined = underlined;
    this.size = size;
    this.color = color;
  }
}
