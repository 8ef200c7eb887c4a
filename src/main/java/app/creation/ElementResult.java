/*
 * Carries what an import handler produced for one source element: its id, the model element and
 * diagram element it built, and whether it created and named that model element.
 */
package app.creation;

import app.account.validation.ModelElement;

/**
 * What an import handler built: a model element and a diagram element.
 */
public class ElementResult
{
	public final String id;
	public final ModelElement modelElement;
	public final Object diagramElement;
	/** Whether the handler created the model element and named it. */
	public final boolean setName;

	/**
	 * Either element may be null: a handler that builds nothing returns both null.
	 */
	public ElementResult(String id, ModelElement modelElement, Object diagramElement,
		boolean setName)
	{
		this.id = id;
		this.modelElement = modelElement;
		this.diagramElement = diagramElement;
		this.setName = setName;
	}
}
