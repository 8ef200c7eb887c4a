/*
 * Holds the three ShapeContext values given to its constructor and returns them unchanged. The
 * shapes collection is kept by reference, so changes the caller makes to it are seen by every
 * handler sharing this context.
 */
package app.diagram.json2;

import com.google.gson.JsonObject;

import java.util.Collection;

import svg.parse.ElementCursor;

class ShapeContextImpl implements ShapeContext
{
	private final JsonObject json;
	private final ElementCursor cursor;
	private final Collection<ShapeHandler> shapes;

	public ShapeContextImpl(JsonObject json,
		ElementCursor cursor, Collection<ShapeHandler> shapes)
	{
		this.json = json;
		this.cursor = cursor;
		this.shapes = shapes;
	}

	@Override
	public JsonObject json()
	{
		return json;
	}

	@Override
	public Collection<ShapeHandler> shapes()
	{
		return shapes;
	}

	@Override
	public ElementCursor cursor()
	{
		return cursor;
	}
}
