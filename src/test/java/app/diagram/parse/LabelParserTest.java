/*
 * Tests LabelParser's line, text and label parsing. line flattens a TextBlock into its text, style
 * flags, size and color. lines lists the text of each line that parseText yields.
 */
package app.diagram.parse;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonObject;
import org.junit.jupiter.api.Test;

class LabelParserTest {

  @Test
  void markupAroundTheLineBecomesItsStyle() {
    // Markup that wraps the whole line is stripped layer by layer, and each layer sets its flag. A
    // size of -1 and a null color mean unset.
    assertEquals("x bold italic underlined -1 null", line("__**//x//**__"));
    assertEquals("big 12 null", line("<size:12>big</size>"));
    // A size that is not a number leaves the tags in the text unchanged.
    assertEquals("<size:x>big</size> -1 null", line("<size:x>big</size>"));
    assertEquals("r -1 red", line("<color:red>r</color>"));
    // A color tag without its closing tag still sets the color.
    assertEquals("b -1 blue", line("<color:blue>b"));
    // Markup that covers only part of the line is removed from the text but sets no style.
    assertEquals("plain in text -1 null", line("plain **in** text"));
    // Three slashes do not make a complete italic pair, so the text stays as it is.
    assertEquals("/// -1 null", line("///"));
  }

  @Test
  void lineBreaksSplitTheText() {
    assertEquals(List.of("a", "b"), lines("a<br>b"));
    // A literal backslash followed by n counts as a break, just like <br>.
    assertEquals(List.of("a", "b"), lines("a\\nb"));
    // When a real newline is present, the text splits only on newlines and <br> stays in the text.
    assertEquals(List.of("a", "b<br>c"), lines("a\nb<br>c"));
    // A trailing newline adds no empty last line.
    assertEquals(List.of("a"), lines("a\n"));
    // Line breaks alone give one empty line, as an empty label does.
    for (String breaks : new String[] {"<br><br>", "\\n", "\n"}) {
      assertEquals(List.of(""), lines(breaks));
    }
    // A null string gives a TextBlock whose text is null instead of failing.
    assertNull(LabelParser.parseText((String) null).text);
  }

  @Test
  void stereotypesAreCutFromTheLabel() {
    JsonObject json = new JsonObject();
    json.addProperty("label", "Customer «entity» «root»");
    ParsedLabel label = LabelParser.parseLabel(json);
    // Stereotypes are cut out, but the space before them stays in the text.
    assertEquals("Customer ", label.text.text);
    assertArrayEquals(new String[] {"entity", "root"}, label.stereotypes);
    // DOTTED followed by a color counts as a dashed line, while the lowercase word dashed does
    // not.
    assertTrue(LabelParser.isDashedLine("DOTTED,#red"));
    assertFalse(LabelParser.isDashedLine("dashed"));
  }

  private static String line(String text) {
    TextBlock block = LabelParser.parseLine(text);
    TextStyle style = block.style;
    // Each flag that is set adds its word, so an unstyled line reads as the text, the size and the
    // color.
    return block.text + (style.strong ? " bold" : "") + (style.emphasized ? " italic" : "")
        + (style.underlined ? " underlined" : "") + " " + style.size + " " + style.color;
  }

  private static List<String> lines(String text) {
    return Arrays.stream(LabelParser.parseText(text).lines).map(line -> line.text).toList();
  }
}
