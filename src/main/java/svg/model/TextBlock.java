/*
 * Pairs the joined text with the positioned runs it was built from, storing both exactly as given.
 */
package svg.model;

public class TextBlock
{
    private final String _text;
    private final TextRun[] _runs;
    
    public TextBlock(String text, TextRun[] runs)
    {
        _text = text;
        _runs = runs;
    }

    public String getText()
    {
        return _text;
    }

    public TextRun[] getRuns()
    {
        return _runs;
    }

}
