package app.diagram.json2;

import svg.parse.ElementCursor;
import app.xml.XmlElement;

public class StartNodeHandler extends ShapeHandler
{
	public StartNodeHandler(ShapeContext context)
	{
		super("start", context);
	}

	@Override
	public void build()
	{
		ElementCursor cursor = getCursor();
		// Reads the current cursor element as the ellipse. For example, cx=50, cy=40, rx=ry=10
		// gives bounds (40, 30, 20, 20).
		XmlElement shape = cursor.current();
		
		float cx = shape.getFloat("cx");
		float cy = shape.getFloat("cy");
		float rx = shape.getFloat("rx");
		float ry = shape.getFloat("ry");

		addShape(
			getRootJson(), getTypeName(), cursor,
			cx - rx, cy - ry, rx * 2, ry * 2);
	}
}
