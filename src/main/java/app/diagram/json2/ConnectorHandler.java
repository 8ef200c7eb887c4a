/*
 * Handles one JSON connection whose "from" and "to" hold ids of other handlers in the same
 * workspace. build creates the model element and the connector only when both ids resolve. connect
 * runs after every handler is built and points the connector at the two ends' diagram elements.
 */
package app.diagram.json2;

import com.google.gson.JsonObject;

import app.creation.ElementResult;
import app.account.validation.ModelElement;
import app.diagram.ComponentBase;
import app.model.DiagramElement;

/**
 * Handler of a connector: the model element and the connector of one JSON connection.
 */
public class ConnectorHandler extends ElementHandler
{
	private final String shapeType;
	private final String modelType;

	public ConnectorHandler(ActivityDiagramWorkspace workspace, JsonObject json, String id,
		String shapeType, String modelType)
	{
		super(workspace, json, id);
		this.shapeType = shapeType;
		this.modelType = modelType;
	}

	/**
	 * This form names the model type first; a null shape type is the model type. The last
	 * argument is accepted for the callers' form.
	 */
	public ConnectorHandler(ActivityDiagramWorkspace workspace, JsonObject json, String id,
		String modelType, String shapeType, Object options)
	{
		// Swaps the two type arguments into the primary constructor's shape-then-model order.
		this(workspace, json, id, shapeType == null ? modelType : shapeType, modelType);
	}

	/**
	 * A connector with an end that names no handler of the workspace is left out: nothing is
	 * built for it.
	 */
	@Override
	protected ElementResult build()
	{
		if (workspace.getHandler(getAttribute("from")) == null
			|| workspace.getHandler(getAttribute("to")) == null)
		{
			return new ElementResult(id, null, null, false);
		}
		ModelElement model = createModelElement(modelType, getAttribute("name"));
		ComponentBase connector = (ComponentBase)createDiagramElement(shapeType);
		connector.setModelElement(model);
		return new ElementResult(id, model, connector, true);
	}

	@Override
	public void connect()
	{
		// A connector left out by build has no diagram element, so this test also skips the end
		// lookups. Those lookups would find no handler for a missing end.
		if (getDiagramElement() instanceof ComponentBase)
		{
			ComponentBase connector = (ComponentBase)getDiagramElement();
			connector.setFrom((DiagramElement)workspace.getHandler(
				getAttribute("from")).getDiagramElement());
			connector.setTo((DiagramElement)workspace.getHandler(
				getAttribute("to")).getDiagramElement());
		}
	}

	/**
	 * An id for a connection that has none, from the ids of its two ends.
	 */
	public static String generateId(JsonObject obj)
	{
		// For example, from "a" and to "b" give "a_b". A missing end appears as the text "null",
		// because Java string concatenation writes null that way.
		return getString(obj, "from") + "_" + getString(obj, "to");
	}

	public static String connectorId(JsonObject obj)
	{
		return generateId(obj);
	}
}
