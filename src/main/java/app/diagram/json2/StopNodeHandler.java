package app.diagram.json2;

import svg.parse.ElementCursor;
import app.xml.XmlElement;

public class StopNodeHandler extends ShapeHandler
{
	public StopNodeHandler(ShapeContext context)
	{
		super("stop", context);
	}

	@Override
	public void build()
	{
		ElementCursor cursor = getCursor();
		// Reads the ellipse with peek(-1), where StartNodeHandler uses current(). For example, cx=20,
		// cy=20, rx=ry=8 gives bounds (12, 12, 16, 16).
		XmlElement shape = cursor.peek(-1);
		
		float cx = shape.getFloat("cx");
		float cy = shape.getFloat("cy");
		float rx = shape.getFloat("rx");
		float ry = shape.getFloat("ry");

		addShape(
			getRootJson(), getTypeName(), cursor,
			cx - rx, cy - ry, rx * 2, ry * 2);
	}
}
