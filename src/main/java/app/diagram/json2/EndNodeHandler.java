/*
 * Reads the ellipse under the cursor as a flow final, consumes the cross lines after it, and
 * writes its bounding box to the root JSON.
 */
package app.diagram.json2;

import svg.parse.ElementCursor;
import svg.parse.SvgStyles;
import app.xml.XmlElement;

/**
 * A flow final: its circle and the cross drawn in it.
 */
public class EndNodeHandler extends ShapeHandler
{
	public EndNodeHandler(ShapeContext context)
	{
		super("end", context);
	}

	@Override
	public void build()
	{
		ElementCursor cursor = getCursor();
		XmlElement shape = cursor.current();

		float cx = shape.getFloat("cx");
		float cy = shape.getFloat("cy");
		float rx = shape.getFloat("rx");
		float ry = shape.getFloat("ry");

		// The cursor stops on the last line of the cross, so the lines are not handed to this
		// handler again.
		String colour = SvgStyles.getStrokeColor(shape);
		while (cursor.peekNext() != null && "line".equals(cursor.peekNext().getTagName())
			&& colour.equals(SvgStyles.getStrokeColor(cursor.peekNext())))
		{
			cursor.advance();
		}

		// The box is the centre minus the radius, and twice the radius wide and high. For example,
		// cx 50, cy 40, rx 10, ry 8 give (40, 32, 20, 16).
		addShape(
			getRootJson(), getTypeName(), cursor,
			cx - rx, cy - ry, rx * 2, ry * 2);
	}
}
