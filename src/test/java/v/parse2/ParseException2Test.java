/*
 * Checks the message ParseException2 builds from the consumed token, the expected kind sequences
 * and the table of kind images.
 */
package v.parse2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ParseException2Test {

  private static final String EOL = System.getProperty("line.separator", "\n");
  private static final String[] IMAGES = {"<EOF>", "\"class\"", "<IDENT>", "\"{\""};

  private static Token consumedThen(Token... rest) {
    Token current = Token.newToken(1, "class");
    Token last = current;
    for (Token t : rest) {
      last.next = t;
      last = t;
    }
    return current;
  }

  @Test
  void messageNamesTheTokenItsPlaceAndWhatWasExpected() {
    Token bad = Token.newToken(3, "{\"");
    bad.beginLine = 4;
    bad.beginColumn = 7;

    ParseException2 e = new ParseException2(consumedThen(bad), new int[][] {{2}}, IMAGES);

    // The bad token appears as its kind's image and then its own text, with its double quote
    // escaped; a single expected sequence is headed "Was expecting:".
    assertEquals("Encountered \" \"{\" \"{\\\" \"\" at line 4, column 7." + EOL
        + "Was expecting:" + EOL + "    <IDENT> ..." + EOL + "    ", e.getMessage());
  }

  @Test
  void endOfInputStopsTheEchoAndSeveralSequencesAreListed() {
    Token eof = Token.newToken(0, "");
    eof.beginLine = 2;
    eof.beginColumn = 1;

    // Kind 0 prints only "<EOF>", without the token's text, and two sequences take "Was expecting
    // one of:"; the sequence ending in kind 0 gets no trailing "...".
    ParseException2 e = new ParseException2(consumedThen(eof), new int[][] {{2, 3}, {0}}, IMAGES);

    assertEquals("Encountered \"<EOF>\" at line 2, column 1." + EOL
        + "Was expecting one of:" + EOL + "    <IDENT> \"{\" ..." + EOL + "    <EOF> " + EOL
        + "    ", e.getMessage());
  }
}
