/*
 * Reads one arrow from the SVG cursor and appends it as a JSON object to the "arrow" array of the
 * root JSON. It walks the cursor over the arrow's consecutive same-colour lines and takes the
 * outer endpoints. It then names each end after the first shape with bounds that holds that point.
 */
package app.diagram.json2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.geom.Point2D;

import svg.parse.ElementCursor;
import svg.parse.SvgStyles;
import app.xml.XmlElement;

/**
 * An arrow: its lines up to its head, recorded with the shapes its two ends touch.
 */
public class ArrowHandler extends ShapeHandler
{
	public ArrowHandler(ShapeContext context)
	{
		super("arrow", context);
	}

	@Override
	public void build()
	{
		ElementCursor cursor = getCursor();
		XmlElement first = cursor.current();
		// A head met on its own joins nothing.
		if (!"line".equals(first.getTagName()))
		{
			return;
		}

		// The lines of one arrow follow each other and end at its head polygon, which is consumed
		// with them. The arrow runs from the first line's start to the last line's end.
		String colour = SvgStyles.getStrokeColor(first);
		XmlElement last = first;
		// The walk stops before the first element that is not a line or polygon of the first
		// line's stroke colour, so that element stays for the next handler.
		while (isPart(cursor.peekNext(), colour))
		{
			cursor.advance();
			if ("polygon".equals(cursor.current().getTagName()))
			{
				break;
			}
			last = cursor.current();
		}

		JsonArray arr = SvgStyles.getOrCreateArray(getRootJson(), getTypeName());

		// The count is taken before the new object is added, so the first arrow gets the id
		// arrow-1 and the second gets arrow-2.
		String elementId = getTypeName() + "-" + (arr.size() + 1);

		JsonObject obj = new JsonObject();
		arr.add(obj);

		obj.addProperty("id", elementId);
		addEnd(obj, "from", first.getFloat("x1"), first.getFloat("y1"));
		addEnd(obj, "to", last.getFloat("x2"), last.getFloat("y2"));

		// No bounds, so that lane names and other arrows never land on an arrow.
		store(elementId, obj, null);
	}

	private static boolean isPart(XmlElement element, String colour)
	{
		return element != null && colour.equals(SvgStyles.getStrokeColor(element))
			&& ("line".equals(element.getTagName()) || "polygon".equals(element.getTagName()));
	}

	/**
	 * Names the first shape, lanes left aside, whose border holds the point. An end that touches
	 * none is left out.
	 */
	private void addEnd(JsonObject obj, String key, float x, float y)
	{
		Point2D point = new Point2D.Float(x, y);
		for (ShapeHandler handler : getShapes())
		{
			// Arrows are stored with null bounds, so they fail the first test and an end never
			// attaches to another arrow. When two shapes hold the point, the order of getShapes
			// decides which one is named.
			if (handler.getBounds() != null && !"swimlane".equals(handler.getTypeName())
				&& handler.getBounds().containsPoint(point))
			{
				obj.addProperty(key, handler.getId());
				return;
			}
		}
	}
}
