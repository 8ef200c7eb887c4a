package svg.parse;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.log.ErrorLog;
import app.diagram.json2.DiamondHandler;
import app.diagram.json2.PlainShape;
import app.diagram.json2.ShapeHandler;
import app.xml.ImportedModel;
import app.xml.XmlElement;

/**
 * Walks the children of the first "g" group and hands each element whose colour is in typeMap to a
 * ShapeHandler.
 */
public class SvgParser
{
    private final Map<String, Class<? extends ShapeHandler>> typeMap;

    public final JsonObject json;

    /**
     * Parsing runs in the constructor. Any exception is logged and swallowed, so json keeps
     * whatever the handlers added before the failure.
     */
    public SvgParser(String svg, Map<String, Class<? extends ShapeHandler>> typeMap)
    {
        // Capture the type mapping from the svg signature to the handler class
        this.typeMap = typeMap;

        // Create the shared JSON object up front.
        this.json = new JsonObject();

        try
        {
            parse(svg);
        }
        catch ( Exception ex)
        {
            ErrorLog.log( ex);
        }
    }

    private void parse(String svg) throws Exception
    {
        XmlElement root = new ImportedModel().parse( svg).getRoot().findElement( "g", 0);


        // Create the element cursor
        List<XmlElement> elementList = new ArrayList<>();
        Iterator<XmlElement> it = root.children();
        while ( it.hasNext())
        {
            elementList.add( it.next());
        }
        ElementCursor elements = new ElementCursor( elementList.toArray( new XmlElement[0]));


        // Iterate through the elements
        List<ShapeHandler> handlers = new ArrayList<>();

        // current() does not move the cursor; only advance() does. The cursor goes into the handler
        // context, so a handler may move it past the elements it consumes.
        while( elements.hasNext())
        {
            XmlElement element = elements.current();

            // Start with the fill color
            String fillColor = SvgStyles.getFill( element);

            // Fall back to the stroke color
            String strokeColor = SvgStyles.getStrokeColor( element);

            // Look for a handler from the mapping
            Class<? extends ShapeHandler> handlerClass = null;
            // Fill takes precedence over stroke. The stroke is used only when the fill is absent
            // or not in typeMap.
            if ( fillColor != null && typeMap.containsKey( fillColor))
            {
                handlerClass = typeMap.get( fillColor);
            }
            else if ( strokeColor != null && typeMap.containsKey( strokeColor))
            {
                handlerClass = typeMap.get( strokeColor);
            }

            if ( handlerClass != null)
            {
                // Determine if the PlainShape should be upgraded to a DiamondHandler
                if ( handlerClass == PlainShape.class && "polygon".equals( element.getTagName()))
                {
                    handlerClass = DiamondHandler.class;
                }

                // Delegate creating and building the Handler
                ShapeHandler handler = ShapeHandler.create(
                                           handlerClass,
                                           ShapeHandler.createContext( json, elements, handlers));
                handler.build();
                // The handler is added only after build(), so during build the list holds only the
                // shapes handled earlier.
                handlers.add( handler);
            }

            elements.advance();
        }
    }

}
