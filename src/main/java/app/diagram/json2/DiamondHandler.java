/*
 * Turns the polygon under the cursor into a diamond entry in the root JSON, using the axis-aligned
 * box that encloses its points.
 */
package app.diagram.json2;

import svg.parse.ElementCursor;
import app.xml.XmlElement;

/**
 * A decision or merge diamond: a polygon, read as the box around its points.
 */
public class DiamondHandler extends ShapeHandler
{
	public DiamondHandler(ShapeContext context)
	{
		super("diamond", context);
	}

	@Override
	public void build()
	{
		ElementCursor cursor = getCursor();
		XmlElement shape = cursor.current();

		// The points come as x,y pairs. For example, "10,0,20,10,10,20,0,10" gives bounds
		// (0, 0, 20, 20).
		String[] points = shape.getAttribute("points").trim().split("[,\\s]+");
		// The minima start at the largest float and the maxima at its negation, so the first pair
		// read sets all four values. A trailing unpaired number is skipped by the loop test.
		float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE;
		float maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		for (int i = 0; i + 1 < points.length; i += 2)
		{
			float x = Float.parseFloat(points[i]);
			float y = Float.parseFloat(points[i + 1]);
			minX = Math.min(minX, x);
			minY = Math.min(minY, y);
			maxX = Math.max(maxX, x);
			maxY = Math.max(maxY, y);
		}

		addShape(
			getRootJson(), getTypeName(), cursor,
			minX, minY, maxX - minX, maxY - minY);
	}
}
