package app.diagram.json2;

import com.google.gson.JsonObject;

import java.util.Collection;

import svg.parse.ElementCursor;

/**
 * Holds the references it is given. Shapes added to the collection elsewhere are visible through
 * shapes().
 */
class ShapeContextImpl implements ShapeContext
{
	private final JsonObject json;
	private final ElementCursor diagram;
	private final Collection<ShapeHandler> shapes;

	public ShapeContextImpl(JsonObject json,
		ElementCursor diagram, Collection<ShapeHandler> shapes)
	{
		this.json = json;
		this.diagram = diagram;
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
	public ElementCursor diagram()
	{
		return diagram;
	}
}
