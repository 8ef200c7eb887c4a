/*
 * Subclasses read the SVG element at the shared cursor and append a JSON object to an array named
 * by their type name under the root JSON. They keep the new entry's id, JSON and bounds through
 * store so later handlers can find it by position. create instantiates a subclass through its
 * public constructor taking one ShapeContext. All handlers made with one createContext result
 * share its JSON, cursor and shapes collection.
 */
package app.diagram.json2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collection;

import svg.model.BoundingBox;
import svg.parse.ElementCursor;
import svg.parse.SvgStyles;

/**
 * Reads one shape from the diagram cursor and records it in the JSON model.
 */
public abstract class ShapeHandler
{
	private String id;
	private JsonObject obj;
	private BoundingBox box;

	private final String typeName;

	private final ShapeContext context;

	/**
	 * Any reflection failure, such as a missing public ShapeContext constructor or one that
	 * throws, is rethrown as a RuntimeException naming the class.
	 */
	public static ShapeHandler create(
		Class<? extends ShapeHandler> type, ShapeContext context)
	{
		try
		{
			return type.getConstructor(
				ShapeContext.class)
					.newInstance(context);
		}
		catch (Exception e)
		{
			throw new RuntimeException(
				"Failed to create handler: " +
					type.getName(), e);
		}
	}

	public abstract void build();

	public final String getTypeName()
	{
		return typeName;
	}

	/**
	 * id, JSON and bounds stay null until store is called, so a handler that recorded nothing
	 * returns null from all three getters, which SwimlaneHandler checks for.
	 */
	protected final void store(String id, JsonObject obj, BoundingBox box)
	{
		this.id = id;
		this.obj = obj;
		this.box = box;
	}

	protected ShapeHandler(String typeName, ShapeContext context)
	{
		this.typeName = typeName;
		this.context = context;
	}

	protected final Collection<ShapeHandler> getShapes()
	{
		return context.shapes();
	}

	protected final JsonObject getRootJson()
	{
		return context.json();
	}

	protected final JsonObject addShape(JsonObject root, String type, 
		ElementCursor cursor, float x, float y, float w, float h)
	{
		JsonArray arr = SvgStyles.getOrCreateArray(root, type);

		// Ids count from 1 per type using the array size before the add; for example, the third
		// "start" shape gets "start-3".
		String elementId = type + "-" + (arr.size() + 1);

		JsonObject obj = new JsonObject();
		arr.add(obj);

		obj.addProperty("id", elementId);
		// The name is the text block read at the cursor.
		obj.addProperty(
			"name", SvgStyles.readTextBlock(cursor).getText());

		JsonObject bbox = new JsonObject();
		bbox.addProperty("x", x);
		bbox.addProperty("y", y);
		bbox.addProperty("width", w);
		bbox.addProperty("height", h);

		obj.add("bounds", bbox);

		store(elementId, obj, new BoundingBox(x, y, w, h));
		return obj;
	}

	public String getId()
	{
		return id;
	}

	public JsonObject getJson()
	{
		return obj;
	}

	public BoundingBox getBounds()
	{
		return box;
	}

	protected final ElementCursor getCursor()
	{
		return context.cursor();
	}

	public static ShapeContext createContext(JsonObject json,
		ElementCursor cursor, Collection<ShapeHandler> shapes)
	{
		return new ShapeContextImpl(json, cursor, shapes);
	}
}
