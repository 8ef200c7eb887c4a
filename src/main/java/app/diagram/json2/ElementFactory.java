/*
 * Subclasses choose the handler an object gets through createHandler or create, and may add nested
 * handlers through expandChildren. accept wires these steps together for each array entry. Because
 * a nested handler is added just after its parent, the parent builds first when the workspace
 * resolves.
 */
package app.diagram.json2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Consumer;

/**
 * Consumes the objects of one JSON array, adding a handler for each to the workspace.
 */
public abstract class ElementFactory implements Consumer<JsonElement>
{
	protected final ActivityDiagramWorkspace workspace;

	protected ElementFactory(ActivityDiagramWorkspace workspace)
	{
		this.workspace = workspace;
	}

	/**
	 * A null handler (an element left out of the import) adds nothing.
	 */
	@Override
	public void accept(JsonElement element)
	{
		// Gson's getAsJsonObject throws IllegalStateException for an entry that is not an object,
		// so such an entry fails here.
		ElementHandler handler = createHandler(workspace, element.getAsJsonObject());
		if (handler != null)
		{
			workspace.addHandler(handler);
			// Children are expanded only after the parent is registered, so they land behind it in
			// the workspace's order.
			expandChildren(handler);
		}
	}

	/**
	 * The app.diagram.json factories override this form, the json2 ones create(). By default it
	 * is create().
	 */
	public ElementHandler createHandler(ActivityDiagramWorkspace workspace, JsonObject obj)
	{
		return create(workspace, obj);
	}

	/**
	 * By default the object is left out.
	 */
	public ElementHandler create(ActivityDiagramWorkspace workspace, JsonObject obj)
	{
		return null;
	}

	/**
	 * Adds the handlers of the objects nested in the handler's object, right after it. By default
	 * an object holds none.
	 */
	public void expandChildren(ElementHandler parent)
	{
	}
}
