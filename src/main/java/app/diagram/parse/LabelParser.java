package app.diagram.parse;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Label parser. Extracts stereotypes and formatted text from the label raw string.
 */
public class LabelParser {

  /**
   * Parses styled lines from a string.
   *
   * @return a TextBlock object for the first line of the String and each additional string of the
   * block
   */
  public static TextBlock parseText(JsonObject object, String key) {
    return parseText(JsonHelper.getString(object, key));
  }

  public static TextBlock parseText(String rawString) {
    /* Null values give an empty block with default style */
    if (rawString == null) {
      // Size -1 and a null color mean no size and no color, the same defaults parseLine uses.
      return new TextBlock(null, new TextStyle(false, false, false, -1, null));
    }
    /* Multi-line text? */
    if (rawString.contains("<br>")) {
      /* Prefer <br> */
      if (!rawString.contains("\n")) {
        // "<br>" only becomes a line break when the text has no real newline; with both present,
        // the text is split on real newlines and "<br>" stays literal.
        rawString = rawString.replace("<br>", "\n");
      }
    }
    else if (rawString.contains("\\n")) {
      // The escaped backslash-n sequence is only expanded when no "<br>" is present.
      rawString = rawString.replace("\\n", "\n");
    }
    List<TextBlock> lines = new ArrayList<>();
    // String.split drops trailing empty strings, so "a\n" yields a single line, and a text of
    // line breaks alone yields one empty line, as an empty text does.
    for (String line : rawString.split("\n")) {
      lines.add(parseLine(line));
    }
    /* Build styled lines */
    TextBlock first = lines.isEmpty() ? parseLine("") : lines.remove(0);
    // The first line becomes the block itself; the others become its extra lines.
    return new TextBlock(first.text, first.style, lines.toArray(new TextBlock[lines.size()]));
  }

  /**
   * Removes markup from the text.
   *
   * @param line the line to look at
   * @param patterns a list of possible replacement patterns (first is start, second is end)
   */
  private static MarkupMatch matchMarkup(String line, String[][] patterns) {
    for (String[] pattern : patterns) {
      // The opening and closing marks must wrap the whole line; the first matching pair in the
      // list wins.
      if (line.length() >= pattern[0].length() + pattern[1].length()
          && line.startsWith(pattern[0]) && line.endsWith(pattern[1])) {
        return new MarkupMatch(
            line.substring(pattern[0].length(), line.length() - pattern[1].length()), true);
      }
    }
    return new MarkupMatch(line, false);
  }

  /**
   * Markup is peeled from the outside in a fixed order: bold, italic, underline, then bold,
   * italic, bold again. For example "__**x**__" is underlined first, then bold, leaving text "x".
   */
  public static TextBlock parseLine(String line) {
    String[][] patterns;
    MarkupMatch val;
    /* Markup for strong, emphasized, underlined */
    boolean strong = false;
    boolean emphasized = false;
    boolean underlined = false;
    //parse out common markups: ** // __
    patterns = new String[][] {{"**", "**"}, {"<b>", "</b>"}};
    val = matchMarkup(line, patterns);
    line = val.text;
    strong = val.matched;
    patterns = new String[][] {{"//", "//"}};
    val = matchMarkup(line, patterns);
    line = val.text;
    emphasized = val.matched;
    patterns = new String[][] {{"__", "__"}};
    val = matchMarkup(line, patterns);
    line = val.text;
    underlined = val.matched;

    //markups in in a sequence also can occur...
    patterns = new String[][] {{"**", "**"}, {"<b>", "</b>"}};
    val = matchMarkup(line, patterns);
    line = val.text;
    strong |= val.matched;
    patterns = new String[][] {{"//", "//"}};
    val = matchMarkup(line, patterns);
    line = val.text;
    emphasized |= val.matched;
    patterns = new String[][] {{"**", "**"}, {"<b>", "</b>"}};
    val = matchMarkup(line, patterns);
    line = val.text;
    strong |= val.matched;

    /* Size markup */
    int size = -1;
    // Size must be the outermost remaining tag: "<size:12>x</size>" gives size 12 and text "x". A
    // non-numeric size leaves size -1 and the tags in the text.
    if (line.startsWith("<size:") && line.endsWith("</size>")) {
      int r = line.indexOf(">");
      try {
        size = Integer.parseInt(line.substring("<size:".length(), r));
        line = line.substring(r + ">".length(), line.length() - "</size>".length());
      } catch (Exception e) {
        /* can be ignored - no size markup */
      }
    }
    /* Color markup */
    String color = null;
    // The closing tag is optional: "<color:red>x" and "<color:red>x</color>" both give color "red"
    // and text "x". Without a ">" the substring throws and the line is kept as it was.
    if (line.startsWith("<color:")) {
      int r = line.indexOf(">");
      try {
        color = line.substring("<color:".length(), r);
        //missing ending color-tag
        int endIndex = line.endsWith("</color>") ? line.length() - "</color>".length() : line.length();
        line = line.substring(r + ">".length(), endIndex);
      } catch (Exception e) {
        /* can be ignored - no color markup */
      }
    }

    //clean all existing markups from the remaining text...
    line = line.replaceAll("__([A-Za-z0-9\\s]+)__", "$1")
            .replaceAll("\\*\\*([A-Za-z0-9\\s]+)\\*\\*", "$1")
            .replaceAll("//([A-Za-z0-9\\s]+)//", "$1");

    return new TextBlock(line, new TextStyle(strong, emphasized, underlined, size, color));
  }

  /**
   * Parses a label item into its text and its stereotypes.
   *
   * @param ele source json element
   * @return the parsed text of the label and the stereotypes found in it
   */
  public static ParsedLabel parseLabel(JsonObject ele) {
    // A missing label counts as an empty string, which yields one empty text line and no
    // stereotypes.
    String rawValue = JsonHelper.getString(ele, "label", "");
    String[] elements = rawValue.split("«");
    if (elements.length == 1) {
      return new ParsedLabel(parseText(rawValue), new String[0]);
    }
    /* element+stereotype found */
    String text = null;
    List<String> stereotypes = new ArrayList<>();
    // Example: "Customer «entity»" gives text "Customer " and stereotype "entity". A segment
    // holding "»" contributes only what precedes it.
    for (String element : elements) {
      int index = element.indexOf("»");
      if (index > -1) {
        stereotypes.add(element.substring(0, index));
      }
      else if (text == null) {
        /* First part without a closing stereotype mark is the text */
        text = element;
      }
    }
    // If every segment holds a "»", text stays null and parseText returns an empty default-styled
    // block.
    return new ParsedLabel(
        parseText(text),
        stereotypes.toArray(new String[stereotypes.size()])
    );
  }

  public static boolean isDashedLine(String style) {
    if (style == null) {
      return false;
    }
    // Prefix match on the upper-case words only; "dashed" in lower case gives false.
    return style.startsWith("DASHED") || style.startsWith("DOTTED");
  }

  public static TextBlock parseField(JsonObject object, String key) {
    return parseText(object, key);
  }
}
