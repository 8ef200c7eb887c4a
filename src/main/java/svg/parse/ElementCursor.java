package svg.parse;

import app.xml.XmlElement;

/**
 * Index-based cursor. current() returns the current element without moving; advance() moves one step;
 * peek(n) reads relative to the current element.
 */
public class ElementCursor
{
    private final XmlElement[] elements;
    private int cursor = 0;

    public ElementCursor(XmlElement[] elements)
    {
        this.elements = elements;
    }

    public boolean hasNext()
    {
        return cursor < elements.length;
    }

    public XmlElement current()
    {
        return elements[cursor];
    }

    public void advance() { cursor++; }

    public XmlElement peekNext()
    {
        return peek( 1);
    }

    /**
     * peek(0) is the current element and negative offsets look back. Out-of-range indexes return
     * null rather than throwing.
     */
    public XmlElement peek( int relative)
    {
        int index = cursor + relative;

        if ( index >= 0 && index < elements.length)
        {
            return elements[index];
        }

        return null;
    }

}
