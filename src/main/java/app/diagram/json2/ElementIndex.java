/*
 * Used on export to pair a model element with its descriptor, looked up by the element's model
 * type in the registry chosen for the context.
 */
package app.diagram.json2;

import app.account.validation.ModelElement;
import app.diagram.json.ElementRegistry;

/**
 * Finds the descriptor of a model element for an export.
 */
public class ElementIndex
{
	private final ContextProvider context;

	public ElementIndex(ContextProvider context)
	{
		this.context = context;
	}

	/**
	 * Null for an element of a kind the registry does not know or the context leaves out.
	 */
	public ElementDescriptor describe(ModelElement element)
	{
		ElementDescriptor descriptor = ElementRegistry.forContext(context).forKind(element.getModelType());
		// The exclusion test is applied on top of the registry lookup, against the descriptor's
		// kind.
		return descriptor == null || context.isExcluded(descriptor.kind) ? null : descriptor;
	}
}
