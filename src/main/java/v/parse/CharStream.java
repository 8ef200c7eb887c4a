/*
 * Reads characters from a Reader into a circular buffer and stores the line and column of each one
 * in the parallel arrays bufferLines and bufferColumns, indexed like buffer. A tokenizer calls
 * beginToken to mark a start, then readChar and backup, then getImage and the position getters.
 * When bufferPos reaches available, fillBuff reads more input. It wraps to index 0 if it can reuse
 * the space before tokenStart, and otherwise grows the buffer by 2048 so the current token is
 * never overwritten. End of input shows up as an IOException from readChar.
 */
package v.parse;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

/**
 * Buffered character stream over a Reader that tracks line and column
 * positions for the tokenizer, without unicode escape processing.
 */

public class CharStream
{
  public static final boolean      debug          = false;
  protected int[]                  bufferLines;
  protected int[]                  bufferColumns;
  /**
   * Running column; it is incremented before it is stored, which is why the constructors start it
   * at startcolumn - 1.
   */
  protected int                    column         = 0;
  protected Reader                 inputReader;
  protected int                    line           = 1;
  protected char[]                 buffer;
  /**
   * These flags put off the line increment until the next character. A newline is therefore
   * reported on the line it ends, and CR followed by LF counts as one break.
   */
  protected boolean                prevCharIsCR   = false;
  protected boolean                prevCharIsLF   = false;
  int                              bufferSize;
  /**
   * End of the region the next read may fill. It is below bufferSize after wrapping, where it
   * stops at tokenStart.
   */
  int                              validEnd;
  /**
   * Index of the current token's first character; it is -1 while beginToken reads, which lets
   * fillBuff wrap without keeping older data.
   */
  int                              tokenStart;
  /**
   * Index just past the last character read from the Reader.
   */
  protected int                    available      = 0;
  /**
   * Number of backed-up characters that readChar replays without recomputing positions.
   */
  protected int                    pushBack       = 0;
  /**
   * Index of the last returned character; -1 before the first read.
   */
  public int                       bufferPos      = -1;
  protected int                    tabSize        = 8;

  protected void setTabSize(int tabsize)
  {
    tabSize = tabsize;
  }

  protected int getTabSize(int column)
  {
    return tabSize;
  }

  /**
   * Grows every array by 2048 and moves the current token to index 0. For a wrapped token
   * (bufferSize 4096, tokenStart 4000, bufferPos 50), 96 characters are copied from the end and 50
   * from the start, so bufferPos and available become 146. Without wrap (tokenStart 100, bufferPos
   * 4096), bufferPos becomes 3996.
   */
  protected void expandBuffer(boolean wrapAround)
  {
    char[] newbuffer = new char[bufferSize + 2048];
    int[] newbufline = new int[bufferSize + 2048];
    int[] newbufcolumn = new int[bufferSize + 2048];
    try
    {
      if (wrapAround)
      {
        System.arraycopy(buffer, tokenStart, newbuffer, 0, bufferSize - tokenStart);
        System.arraycopy(buffer, 0, newbuffer, bufferSize - tokenStart, bufferPos);
        buffer = newbuffer;
        System.arraycopy(bufferLines, tokenStart, newbufline, 0, bufferSize - tokenStart);
        System.arraycopy(bufferLines, 0, newbufline, bufferSize - tokenStart, bufferPos);
        bufferLines = newbufline;
        System.arraycopy(bufferColumns, tokenStart, newbufcolumn, 0, bufferSize - tokenStart);
        System.arraycopy(bufferColumns, 0, newbufcolumn, bufferSize - tokenStart, bufferPos);
        bufferColumns = newbufcolumn;
        available = (bufferPos += (bufferSize - tokenStart));
      }
      else
      {
        System.arraycopy(buffer, tokenStart, newbuffer, 0, bufferSize - tokenStart);
        buffer = newbuffer;
        System.arraycopy(bufferLines, tokenStart, newbufline, 0, bufferSize - tokenStart);
        bufferLines = newbufline;
        System.arraycopy(bufferColumns, tokenStart, newbufcolumn, 0, bufferSize - tokenStart);
        bufferColumns = newbufcolumn;
        available = (bufferPos -= tokenStart);
      }
    }
    catch(Throwable _e)
    {
      throw new Error(_e.getMessage());
    }
    bufferSize += 2048;
    validEnd = bufferSize;
    tokenStart = 0;
  }

  /**
   * Runs when readChar has moved bufferPos to available. If data fills the buffer to its end, it
   * wraps when the token starts past 2048 or beginToken is pending, and grows otherwise. For
   * example, tokenStart 3000 in a full 4096 buffer gives available 0 and validEnd 3000. If it has
   * already wrapped, it extends to the end, grows with wraparound when fewer than 2048 slots
   * remain before the token, or fills up to tokenStart.
   */
  protected void fillBuff()
      throws IOException
  {
    if (available == validEnd)
    {
      if (validEnd == bufferSize)
      {
        if (tokenStart > 2048)
        {
          available = bufferPos = 0;
          validEnd = tokenStart;
        }
        else if (tokenStart < 0)
          available = bufferPos = 0;
        else
          expandBuffer(false);
      }
      else if (validEnd > tokenStart)
        validEnd = bufferSize;
      else if (tokenStart - validEnd < 2048)
        expandBuffer(true);
      else
        validEnd = tokenStart;
    }
    int i;
    try
    {
      // A -1 from the Reader closes it and signals end of input as an IOException.
      if ((i = inputReader.read(buffer, available, validEnd - available)) == -1)
      {
        inputReader.close();
        throw new IOException();
      }
      available += i;
    }
    catch(IOException e)
    {
      // Undoes readChar's increment. backup(0) only turns a -1 position into bufferSize - 1. A
      // pending beginToken gets a valid tokenStart so that the token getters can still index the
      // arrays.
      --bufferPos;
      backup(0);
      if (tokenStart == -1)
        tokenStart = bufferPos;
      throw e;
    }
  }

  /**
   * Start.
   */
  public char beginToken()
      throws IOException
  {
    // tokenStart is set only after the read, to the index of the character just returned.
    tokenStart = -1;
    char c = readChar();
    tokenStart = bufferPos;
    return c;
  }

  /**
   * A pending LF, or a CR not followed by '\n', starts a new line at column 1. A tab moves the
   * column to the next multiple of tabSize: with tabSize 8, a tab at column 3 is stored as column
   * 8, so the next character is at column 9.
   */
  protected void updateLineColumn(char c)
  {
    column++;
    if (prevCharIsLF)
    {
      prevCharIsLF = false;
      line += (column = 1);
    }
    else if (prevCharIsCR)
    {
      prevCharIsCR = false;
      if (c == '\n')
      {
        prevCharIsLF = true;
      }
      else
        line += (column = 1);
    }
    switch(c)
    {
      case '\r':
        prevCharIsCR = true;
        break;
      case '\n':
        prevCharIsLF = true;
        break;
      case '\t':
        column--;
        column += (tabSize - (column % tabSize));
        break;
      default:;
    }
    bufferLines[bufferPos] = line;
    bufferColumns[bufferPos] = column;
  }

  /**
   * Read a character.
   */

  public char readChar()
      throws IOException
  {
    // Pushed-back characters come straight from the buffer, wrapping at bufferSize, and keep the
    // positions recorded when they were first read.
    if (pushBack > 0)
    {
      --pushBack;
      if (++bufferPos == bufferSize)
        bufferPos = 0;
      return buffer[bufferPos];
    }
    if (++bufferPos >= available)
      fillBuff();
    char c;
    updateLineColumn(c = buffer[bufferPos]);
    return c;
  }

  /**
   * Get end column.
   */

  public int getEndColumn()
  {
    // The end getters read at bufferPos and the begin getters at tokenStart; all of them need at
    // least one read first.
    return bufferColumns[bufferPos];
  }

  /**
   * Get end line.
   */

  public int getEndLine()
  {
    return bufferLines[bufferPos];
  }

  /**
   * Get token end column number.
   */

  public int getCurrentColumn()
  {
    return bufferColumns[bufferPos];
  }

  /**
   * Get current line.
   */

  public int getCurrentLine()
  {
    return bufferLines[bufferPos];
  }

  /**
   * Get token beginning column number.
   */

  public int getBeginColumn()
  {
    return bufferColumns[tokenStart];
  }

  /**
   * Get token beginning line number.
   */

  public int getBeginLine()
  {
    return bufferLines[tokenStart];
  }

  /**
   * Backup a number of characters.
   */

  public void backup(int amount)
  {
    // Moves the read position back with wraparound and records how many characters readChar should
    // replay.
    pushBack += amount;
    if ((bufferPos -= amount) < 0)
      bufferPos += bufferSize;
  }

  /**
   * Constructor.
   */

  public CharStream(Reader reader, int startline, int startcolumn, int buffersize)
  {
    inputReader = reader;
    line = startline;
    column = startcolumn - 1;
    bufferSize = buffersize;
    validEnd = buffersize;
    buffer = new char[buffersize];
    bufferLines = new int[buffersize];
    bufferColumns = new int[buffersize];
  }

  /**
   * Constructor.
   */

  public CharStream(Reader reader, int startline, int startcolumn)
  {
    this(reader, startline, startcolumn, 4096);
  }

  /**
   * Constructor.
   */

  public CharStream(Reader reader)
  {
    this(reader, 1, 1, 4096);
  }

  /**
   * Reinitialise.
   */

  public void reInit(Reader reader, int startline, int startcolumn, int buffersize)
  {
    inputReader = reader;
    line = startline;
    column = startcolumn - 1;
    // The arrays are reused when the size is unchanged; the position counters are always reset.
    if (buffer == null || buffersize != buffer.length)
    {
      bufferSize = buffersize;
      validEnd = buffersize;
      buffer = new char[buffersize];
      bufferLines = new int[buffersize];
      bufferColumns = new int[buffersize];
    }
    prevCharIsLF = prevCharIsCR = false;
    available = pushBack = tokenStart = 0;
    bufferPos = -1;
  }

  /**
   * Reinitialise.
   */

  public void reInit(Reader reader, int startline, int startcolumn)
  {
    reInit(reader, startline, startcolumn, 4096);
  }

  /**
   * Reinitialise.
   */

  public void reInit(Reader reader)
  {
    reInit(reader, 1, 1, 4096);
  }

  /**
   * Constructor.
   */

  public CharStream(InputStream inputStream, String encoding, int startline, int startcolumn, int buffersize)
      throws UnsupportedEncodingException
  {
    // A null encoding uses the platform default charset.
    this(encoding == null ? new InputStreamReader(inputStream) : new InputStreamReader(inputStream, encoding), startline, startcolumn,
        buffersize);
  }

  /**
   * Constructor.
   */

  public CharStream(InputStream inputStream, int startline, int startcolumn, int buffersize)
  {
    this(new InputStreamReader(inputStream), startline, startcolumn, buffersize);
  }

  /**
   * Constructor.
   */

  public CharStream(InputStream inputStream, String encoding, int startline, int startcolumn)
      throws UnsupportedEncodingException
  {
    this(inputStream, encoding, startline, startcolumn, 4096);
  }

  /**
   * Constructor.
   */

  public CharStream(InputStream inputStream, int startline, int startcolumn)
  {
    this(inputStream, startline, startcolumn, 4096);
  }

  /**
   * Constructor.
   */

  public CharStream(InputStream inputStream, String encoding)
      throws UnsupportedEncodingException
  {
    this(inputStream, encoding, 1, 1, 4096);
  }

  /**
   * Constructor.
   */

  public CharStream(InputStream inputStream)
  {
    this(inputStream, 1, 1, 4096);
  }

  /**
   * Reinitialise.
   */

  public void reInit(InputStream inputStream, String encoding, int startline, int startcolumn, int buffersize)
      throws UnsupportedEncodingException
  {
    reInit(encoding == null ? new InputStreamReader(inputStream) : new InputStreamReader(inputStream, encoding), startline, startcolumn,
        buffersize);
  }

  /**
   * Reinitialise.
   */

  public void reInit(InputStream inputStream, int startline, int startcolumn, int buffersize)
  {
    reInit(new InputStreamReader(inputStream), startline, startcolumn, buffersize);
  }

  /**
   * Reinitialise.
   */

  public void reInit(InputStream inputStream, String encoding)
      throws UnsupportedEncodingException
  {
    reInit(inputStream, encoding, 1, 1, 4096);
  }

  /**
   * Reinitialise.
   */

  public void reInit(InputStream inputStream)
  {
    reInit(inputStream, 1, 1, 4096);
  }

  /**
   * Reinitialise.
   */

  public void reInit(InputStream inputStream, String encoding, int startline, int startcolumn)
      throws UnsupportedEncodingException
  {
    reInit(inputStream, encoding, startline, startcolumn, 4096);
  }

  /**
   * Reinitialise.
   */

  public void reInit(InputStream inputStream, int startline, int startcolumn)
  {
    reInit(inputStream, startline, startcolumn, 4096);
  }

  /**
   * Get string to current position.
   */

  public String getImage()
  {
    // Returns the characters from tokenStart to bufferPos inclusive, joining two pieces if the
    // token wraps. With tokenStart 4090, bufferPos 3 and bufferSize 4096, that is 6 characters
    // plus 4.
    if (bufferPos >= tokenStart)
      return new String(buffer, tokenStart, bufferPos - tokenStart + 1);
    else
      return new String(buffer, tokenStart, bufferSize - tokenStart) + new String(buffer, 0, bufferPos + 1);
  }

  /**
   * Get the suffix.
   */

  public char[] getSuffix(int len)
  {
    // Returns the last len characters ending at bufferPos. With bufferPos 2 and len 5, it takes 2
    // characters from the end of the buffer and then indices 0 to 2.
    char[] ret = new char[len];
    if (bufferPos + 1 >= len)
      System.arraycopy(buffer, bufferPos - len + 1, ret, 0, len);
    else
    {
      System.arraycopy(buffer, bufferSize - (len - bufferPos - 1), ret, 0, len - bufferPos - 1);
      System.arraycopy(buffer, 0, ret, len - bufferPos - 1, bufferPos + 1);
    }
    return ret;
  }

  /**
   * Set buffers back to null when finished.
   */

  public void done()
  {
    // Any getter or read after this throws NullPointerException.
    buffer = null;
    bufferLines = null;
    bufferColumns = null;
  }

  /**
   * Method to adjust line and column numbers for the start of a token.
   */
  public void adjustBeginLineColumns(int newLine, int newCol)
  {
    // Rewrites the positions of the current token, including pushed-back characters, so that it
    // starts at newLine/newCol. Characters on the first original line get newLine, and their
    // columns are shifted while keeping the original gaps. After the first line change, the line
    // number goes up each time the original line changes, and columns are left as they are. The
    // running line and column are then taken from the last slot rewritten.
    int start = tokenStart;
    int len;
    if (bufferPos >= tokenStart)
      len = bufferPos - tokenStart + pushBack + 1;
    else
      len = bufferSize - tokenStart + bufferPos + 1 + pushBack;
    int i = 0, j = 0, k = 0;
    int nextColDiff = 0, columnDiff = 0;
    while (i < len && bufferLines[j = start % bufferSize] == bufferLines[k = ++start % bufferSize])
    {
      bufferLines[j] = newLine;
      nextColDiff = columnDiff + bufferColumns[k] - bufferColumns[j];
      bufferColumns[j] = newCol + columnDiff;
      columnDiff = nextColDiff;
      i++;
    }
    if (i < len)
    {
      bufferLines[j] = newLine++;
      bufferColumns[j] = newCol + columnDiff;
      while (i++ < len)
      {
        if (bufferLines[j = start % bufferSize] != bufferLines[++start % bufferSize])
          bufferLines[j] = newLine++;
        else
          bufferLines[j] = newLine;
      }
    }
    line = bufferLines[j];
    column = bufferColumns[j];
  }
}
