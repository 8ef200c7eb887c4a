/*
 * Handles one SVG element at the cursor. A text element names the first recorded shape whose
 * bounds contain the text's x and y. Any other element adds a "swimlane" JSON entry with its
 * bounds. A label therefore only lands if its lane was recorded before it.
 */
package app.diagram.json2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import svg.model.BoundingBox;
import svg.parse.ElementCursor;
import svg.parse.SvgStyles;
import app.xml.XmlElement;

public class SwimlaneHandler extends ShapeHandler
{
	public SwimlaneHandler(ShapeContext context)
	{
		super("swimlane", context);
	}

	@Override
	public void build()
	{
		ElementCursor cursor = getCursor();
		XmlElement shape = cursor.current();
		
		// The text branch adds no entry and never calls store, so this handler's getJson and
		// getBounds stay null.
		if ("text".equals(shape.getTagName()))
		{
			// The label is the text of the element's first child.
			String text = shape.getChild(0).getText();

			float x = shape.getFloat("x");
			float y = shape.getFloat("y");
			
			for (ShapeHandler handler : getShapes())
			{
				if (handler.getJson() != null && handler.getBounds() != null &&
					handler.getBounds().contains(x, y))
				{
					handler.getJson().addProperty("name", text);
					// Only the first containing shape is named; text outside every recorded bounds
					// is dropped.
					break;
				}
			}
			
			return;
		}

		JsonArray arr = SvgStyles.getOrCreateArray(getRootJson(), getTypeName());

		String elementId = getTypeName() + "-" + (arr.size() + 1);

		JsonObject obj = new JsonObject();
		arr.add(obj);

		obj.addProperty("id", elementId);

		JsonObject bbox = new JsonObject();
		float x = shape.getFloat("x");
		float y = shape.getFloat("y");
		float w = shape.getFloat("width");
		float h = shape.getFloat("height");
		bbox.addProperty("x", x);
		bbox.addProperty("y", y);
		bbox.addProperty("width", w);
		bbox.addProperty("height", h);

		obj.add("bounds", bbox);

		// creates BoundingBox for find assignment in diagram text above.
		store(elementId, obj, new BoundingBox(x, y, w, h));
	}
}
