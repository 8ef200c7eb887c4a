package v.parse;

/**
 * A Token object.
 */

public class Token
{
  /**
   * End column.
   */
  public int endColumn;
  /**
   * End line.
   */
  public int endLine;
  /**
   * Beginning column.
   */
  public int beginColumn;
  /**
   * Beginning line.
   */
  public int beginLine;
  /**
   * Next link.
   */
  public Token next;
  /**
   * Image.
   */
  public String image;
  /**
   * Kind.
   */
  public int kind;
  /**
   * Special token.
   */
  public Token specialToken;

  /**
   * Returns token image as string.
   */
  @Override
  public String toString()
  {
    return image;
  }

  /**
   * Returns new token.
   */
  public static final Token newToken(int ofKind)
  {
    // Every kind yields a plain Token. kind stays 0 until the caller sets it.
    switch(ofKind)
    {
      default:
        return new Token();
    }
  }
}
