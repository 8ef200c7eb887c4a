/*
 * Styled text that can span several lines: lines[0] is always the block itself, and later entries
 * are the further lines, each with its own style. The methods return new blocks, or this one, with
 * lines removed or merged.
 */
package app.diagram.parse;

import static java.lang.System.arraycopy;

public class TextBlock {

  public final String text;
  public final TextStyle style;
  public final TextBlock[] lines;

  public TextBlock(String text, TextStyle style, TextBlock... remainder) {
    this.text = text;
    this.style = style;
    // One slot more than the extra lines, so two further lines give three entries; a null
    // remainder gives just the block itself.
    TextBlock[] lines = new TextBlock[(remainder == null ? 0 : remainder.length) + 1];
    lines[0] = this;
    if (remainder != null) {
      arraycopy(remainder, 0, lines, 1, remainder.length);
    }
    this.lines = lines;
  }

  /**
   * Removes a leading "==" prefix.
   */
  public TextBlock stripPrefix() {
    if (text.startsWith("==")) {
      // The stripped copy keeps the style but not the further lines.
      return new TextBlock(text.substring("==".length()).trim(), style);
    }
    return this;
  }

  /**
   * Un-wraps the text.
   *
   * @return a TextBlock instance. Adds additional spaces or hard lines, depending on the param
   */
  public TextBlock joinLines(boolean inline) {
    if (lines.length == 1) {
      return this;
    }
    String separator = inline ? " " : "\n";
    StringBuffer text = new StringBuffer();
    for (TextBlock line : lines) {
      text.append(separator).append(line.text);
    }
    // Every line was prefixed with the separator, so the first one is removed: lines "a" and "b"
    // inline give "a b", styled like the first line.
    text.delete(0, separator.length());
    return new TextBlock(text.toString(), style);
  }

  /**
   * Returns this block without its last line.
   */
  public TextBlock dropLast() {
    if (lines.length == 1) {
      return this;
    }
    if (lines.length == 2) {
      return new TextBlock(text, style);
    }
    TextBlock[] flatLines = new TextBlock[lines.length - 2];
    arraycopy(lines, 1, flatLines, 0, flatLines.length);
    return new TextBlock(text, style, flatLines);
  }

  public TextBlock resolve(boolean inline) {
    return joinLines(inline);
  }
}
