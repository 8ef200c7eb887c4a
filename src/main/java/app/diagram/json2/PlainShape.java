/*
 * Reads the rect under the cursor and writes its x, y, width and height to the root JSON, under a
 * type named by its colour. The type is fixed in the constructor from the rect's fill, or from its
 * stroke when the fill names no kind.
 */
package app.diagram.json2;

import app.diagram.json.ThemeColors;
import svg.parse.ElementCursor;
import svg.parse.SvgStyles;
import app.xml.XmlElement;

/**
 * A rectangle of the kind its colour names: an action or a bar.
 */
public class PlainShape extends ShapeHandler
{
	public PlainShape(ShapeContext context)
	{
		// kindOf is static because it runs before the super constructor.
		super(kindOf(context.cursor().current()), context);
	}

	/**
	 * The fill is looked up before the stroke, as SvgParser does. For example, a rect filled with
	 * ThemeColors.bar gives "bar".
	 */
	static String kindOf(XmlElement shape)
	{
		ThemeColors kind = ThemeColors.of(SvgStyles.getFill(shape));
		if (kind == null)
		{
			kind = ThemeColors.of(SvgStyles.getStrokeColor(shape));
		}
		// The enum constant's lower-case name becomes the JSON type name, such as "activity" or
		// "bar".
		return kind.name();
	}

	@Override
	public void build()
	{
		ElementCursor cursor = getCursor();
		XmlElement shape = cursor.current();

		addShape(
			getRootJson(), getTypeName(), cursor,
			shape.getFloat("x"), shape.getFloat("y"),
			shape.getFloat("width"), shape.getFloat("height"));
	}
}
