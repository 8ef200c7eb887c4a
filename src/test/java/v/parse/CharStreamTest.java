/*
 * Checks CharStream's line and column counting across a CR LF break and a tab, its token image and
 * its backup.
 */
package v.parse;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringReader;

import org.junit.jupiter.api.Test;

class CharStreamTest {

  @Test
  void readsLinesAndColumnsBacksUpAndGivesTheImage() throws Exception {
    CharStream stream = new CharStream(new StringReader("ab\r\ncd\tx"), 1, 1);

    assertEquals('a', stream.beginToken());
    assertEquals('b', stream.readChar());
    assertEquals("ab", stream.getImage());
    assertEquals(1, stream.getBeginLine());
    assertEquals(2, stream.getEndColumn());

    stream.readChar(); // '\r'
    stream.readChar(); // '\n': the CR LF pair is one line break
    assertEquals('c', stream.beginToken());
    assertEquals(2, stream.getBeginLine());
    assertEquals(1, stream.getBeginColumn());
    stream.readChar();
    // Column 9 for x below means the tab read at column 3 fills up to the tab stop at column 8.
    stream.readChar(); // a tab moves to the next tab stop
    assertEquals('x', stream.readChar());
    assertEquals(9, stream.getEndColumn());

    // Backing up two unreads x and the tab, so the image shrinks to "cd" and the next two reads
    // give them back in order.
    stream.backup(2);
    assertEquals("cd", stream.getImage());
    assertEquals('\t', stream.readChar());
    assertEquals('x', stream.readChar());
    assertEquals("cd\tx", stream.getImage());
    assertEquals(2, stream.getEndLine());
  }
}
