/*
 * Static helpers for reading SVG styling and preparing JSON output. They read the fill attribute,
 * pull the stroke colour out of an inline style, get or add arrays in a JsonObject, and build a
 * text block from a cursor through TextExtractor.
 */
package svg.parse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import svg.model.TextBlock;
import app.xml.XmlElement;

public class SvgStyles
{
    // COLOR
    public static final String DEFAULT_FILL = "#0000FF";

    private static final String ELLIPSE_RADIUS = "2.5";
    private static final String RECT_SIZE = "3.5";

    /**
     * Returns the existing array under the key, or adds an empty one and returns that. A non-array
     * value under the key makes the cast in getAsJsonArray fail.
     */
    public static JsonArray getOrCreateArray( JsonObject source, String key)
    {
        if (!source.has( key)) { source.add( key, new JsonArray()); }
        return source.getAsJsonArray( key);
    }

    public static TextBlock readTextBlock(ElementCursor text)
    {
        return new TextExtractor( text).buildText();
    }

    /**
     * Returns null when the attribute is missing, which callers read as no colour.
     */
    public static String getFill(XmlElement element)
    {
        if ( element.hasAttribute( "fill"))
        {
            return element.getAttribute( "fill");
        }
        else
        {
            return null;
        }
    }

    /**
     * The first "stroke:" is taken, up to the next semicolon or the end of the style, then
     * trimmed. For example, "fill:none;stroke:#181818; stroke-width:1" gives "#181818".
     */
    public static String getStrokeColor(XmlElement element)
    {
        if ( element.hasAttribute( "style"))
        {
            String style = element.getAttribute( "style");
            int start = style.indexOf( "stroke:");

            if ( start > -1)
            {
                int end = style.indexOf( ";", start);
                if ( end == -1) { end = style.length(); }
                return style.substring( start + "stroke:".length(), end).trim();
            }
        }

        return null;
    }
}
