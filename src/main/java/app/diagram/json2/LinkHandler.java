/*
 * Resolves the relationship's descriptor once, in the constructor, and uses its kind as both the
 * shape type and the model type of the ConnectorHandler. build refuses unknown or excluded kinds
 * with a logged warning. Otherwise it defers to ConnectorHandler and then names the element from
 * "label".
 */
package app.diagram.json2;

import com.google.gson.JsonObject;

import app.creation.ElementResult;
import app.diagram.json.ElementRegistry;
import app.log.ErrorLog;

/**
 * A relationship of element and relationship JSON: found by its PlantUML type, or by its layer
 * and type, then by its type alone; named by its "label".
 */
public class LinkHandler extends ConnectorHandler
{
	private final ContextProvider context;
	private final ElementDescriptor descriptor;

	public LinkHandler(ContextProvider context, ActivityDiagramWorkspace workspace, JsonObject json,
		String id)
	{
		// describe is static because it runs as an argument, before the super constructor.
		this(context, workspace, json, id, describe(context, json));
	}

	private LinkHandler(ContextProvider context, ActivityDiagramWorkspace workspace, JsonObject json,
		String id, ElementDescriptor descriptor)
	{
		super(workspace, json, id, descriptor == null ? null : descriptor.kind,
			descriptor == null ? null : descriptor.kind);
		this.context = context;
		this.descriptor = descriptor;
	}

	private static ElementDescriptor describe(ContextProvider context, JsonObject json)
	{
		ElementRegistry registry = ElementRegistry.forContext(context);
		String plantUmlType = getString(json, "plantUmlType");
		// A present plantUmlType is the only lookup: if the registry doesn't know it, layer and
		// type are not tried.
		if (plantUmlType != null)
		{
			return registry.find(plantUmlType);
		}
		ElementDescriptor descriptor = registry.find(getString(json, "layer"), getString(json, "type"));
		return descriptor != null ? descriptor : registry.find(getString(json, "type"));
	}

	/**
	 * A relationship of no known kind, or of a kind the context leaves out, builds nothing.
	 */
	@Override
	protected ElementResult build()
	{
		if (descriptor == null || context.isExcluded(descriptor.kind))
		{
			ErrorLog.log("[WARNING] non-handled relationship on importing: " + json);
			return new ElementResult(id, null, null, false);
		}
		ElementResult result = super.build();
		if (result.modelElement != null)
		{
			// The model element is null when an end named no handler, and then no name is set.
			result.modelElement.setName(getAttribute("label"));
		}
		return result;
	}
}
