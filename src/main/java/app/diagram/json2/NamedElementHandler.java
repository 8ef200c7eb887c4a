/*
 * Gives a reference name its own model element of type Model. Since it has no diagram element, it
 * can be nested in the model but never in the view.
 */
package app.diagram.json2;

import com.google.gson.JsonObject;

import app.creation.ElementResult;

/**
 * The shared element of a reference name: a model element named after the reference, shown by no
 * shape.
 */
public class NamedElementHandler extends ElementHandler
{
	private final String ref;

	/**
	 * The context is accepted for the callers' form.
	 */
	public NamedElementHandler(ContextProvider context, ActivityDiagramWorkspace workspace,
		JsonObject json, String id, String ref)
	{
		super(workspace, json, id);
		this.ref = ref;
	}

	@Override
	protected ElementResult build()
	{
		// The element is named by ref, not by any JSON attribute.
		return new ElementResult(id, createModelElement("Model", ref), null, true);
	}
}
