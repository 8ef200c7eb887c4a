/*
 * Shared state for shape handlers: the root JSON output, the SVG element cursor and the collection
 * of shapes recorded so far.
 */
package app.diagram.json2;

import com.google.gson.JsonObject;

import java.util.Collection;

import svg.parse.ElementCursor;

public interface ShapeContext
{
	public Collection<ShapeHandler> shapes();

	public JsonObject json();
	public ElementCursor cursor();
}
