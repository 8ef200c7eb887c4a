/*
 * Builds one element from its descriptor, with the descriptor's kind as both the model type and
 * the shape type. The elements listed under the keys given to withChildren are nested in it by
 * connect once every handler is built.
 */
package app.diagram.json2;

import com.google.gson.JsonObject;

import app.creation.ElementResult;
import app.log.ErrorLog;

/**
 * An element of element and relationship JSON: a model element of the descriptor's kind, named by
 * the object's "label", with its shape.
 */
public class ModelIndex extends ElementHandler
{
	private final ElementDescriptor descriptor;

	/**
	 * The context is accepted for the callers' form: the factory has left out excluded kinds.
	 */
	public ModelIndex(ContextProvider context, ActivityDiagramWorkspace workspace, JsonObject json,
		String id, ElementDescriptor descriptor)
	{
		super(workspace, json, id);
		this.descriptor = descriptor;
	}

	/**
	 * The elements listed under the key lie in this one.
	 */
	public ElementHandler withChildren(String key)
	{
		addIdrefKey(key);
		// Returns this so that a factory can create the handler and register its key in one
		// expression.
		return this;
	}

	/**
	 * An element of no known kind is logged and builds nothing.
	 */
	@Override
	protected ElementResult build()
	{
		if (descriptor == null)
		{
			ErrorLog.log("[WARNING] non-handled element on importing: " + json);
			return new ElementResult(id, null, null, false);
		}
		return createModelAndDiagram(descriptor.kind, getAttribute("label"), descriptor.kind);
	}
}
