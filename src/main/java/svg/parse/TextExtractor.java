/*
 * Gathers the text elements that follow the cursor's current element into one TextBlock. buildText
 * looks one element ahead and advances the shared cursor past each element it takes, so the caller
 * carries on after them. It stops at the first element that is neither text nor a placeholder
 * ellipse or rect followed by text. Text whose fill equals DEFAULT_FILL becomes a positioned
 * TextRun unless enterTextMode was called first, and all other text is joined into one string.
 */
package svg.parse;

import java.util.ArrayList;
import java.util.List;

import svg.model.TextBlock;
import svg.model.TextRun;
import app.xml.XmlElement;

public class TextExtractor
{
    private final ElementCursor reader;

    private final StringBuilder buffer = new StringBuilder();
    private final List<TextRun> runs = new ArrayList<>();

    /**
     * A value of -1 means nothing has been appended yet; a text element whose real y is -1 is
     * treated the same way.
     */
    private float lastY = -1;
    /**
     * Set only by enterTextMode and never reset, so it should be called before buildText to take
     * effect.
     */
    private boolean inText = false;

    /**
     * Records only the elements appended to the buffer, in order; elements turned into runs are
     * not listed here.
     */
    private final List<XmlElement> elements = new ArrayList<>();

    public TextExtractor(ElementCursor reader)
    {
        this.reader = reader;
    }

    public void enterTextMode()
    {
        this.inText = true;
    }

    /**
     * Each advance makes the peeked element current, so the loop always examines the element after
     * it. A skipped placeholder is followed by its text on the next pass, and the buffer and runs
     * accumulate across repeated calls.
     */
    public TextBlock buildText()
    {
        while( reader.peekNext() != null)
        {
            if ( isPlaceholderShape())
            {
                // Skip it
                reader.advance();
            }
            else
            {
                XmlElement current = reader.peekNext();
                if ( "text".equals( current.getTagName()))
                {
                    reader.advance();
                    readTextElement( current);
                }
                else
                {
                    break;
                }
            }
        }

        return new TextBlock( buffer.toString(),
                              runs.toArray( new TextRun[runs.size()]));
    }

    private void readTextElement(XmlElement sourceText)
    {
        // Assumes the first child of the text element holds its characters. PlantUML writes each
        // space between words as a text element of its own holding a no-break space, which is
        // read back as a plain space: "Receive", "&#160;", "order" give "Receive order".
        String run = sourceText.getChild( 0).getText().replace( '\u00A0', ' ');

        if ( SvgStyles.DEFAULT_FILL.equals( SvgStyles.getFill( sourceText)))
        {
            if ( inText)
            {
                // handle as text
                this.appendText( sourceText, run);
            }
            else
            {
                TextRun textRun = new TextRun();
                runs.add( textRun);
                this.fillRun( textRun, sourceText, run);
            }
        }
        else
        {
            appendText( sourceText, run);
        }
    }

    public List<XmlElement> getConsumed()
    {
        return this.elements;
    }

    private void appendText(XmlElement sourceText, String run)
    {
        this.elements.add( sourceText);

        // A space is added only when y grows. For example, y=20 then y=34 gives "line one line
        // two", while pieces on the same line join with no space.
        float currentY = sourceText.getFloat( "y");
        if ( lastY != -1)
        {
            if ( currentY > lastY)
            {
                buffer.append( " ");
            }
        }
        lastY = currentY;

        buffer.append( run);
    }

    /**
     *  Checks if the next element of the reader is a placeholder svg shape followed by text
     */
    private boolean isPlaceholderShape()
    {
        XmlElement element = reader.peekNext();
        if ( element == null)
        {
            return false;
        }

        String kind = element.getTagName();

        // A shape only counts as a placeholder when the element right after it is text.
        XmlElement next = reader.peek( 2);
        if ( next == null || !"text".equals( next.getTagName()))
        {
            return false;
        }
        else
        {
            if ( "ellipse".equals( kind))
            {
                // The attributes are compared as exact strings, so "2.50" or a missing attribute
                // does not match.
                return "2.5".equals( element.getAttribute( "rx"))
                       && "2.5".equals( element.getAttribute( "ry"));
            }
            else if ( "rect".equals( kind))
            {
                return "3.5".equals( element.getAttribute( "width"))
                       && "3.5".equals( element.getAttribute( "height"));
            }
            else
            {
                return false;
            }
        }
    }

    /**
     * All three numbers are read from the element's x, y and textLength attributes through
     * getFloat.
     */
    private void fillRun(TextRun textRun, XmlElement sourceText, String run)
    {
        textRun.text = run;
        textRun.x = sourceText.getFloat( "x");
        textRun.y = sourceText.getFloat( "y");
        textRun.textLength = sourceText.getFloat( "textLength");
    }
}
