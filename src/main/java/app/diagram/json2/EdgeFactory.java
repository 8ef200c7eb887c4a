/*
 * Serves as the Consumer of a JSON array of connections: each object becomes a ConnectorHandler
 * with this factory's two types and the id under its "id" key.
 */
package app.diagram.json2;

import com.google.gson.JsonObject;

/**
 * Makes a connector handler of one shape type and model type for each JSON object.
 */
public class EdgeFactory extends ElementFactory
{
	private final String shapeType;
	private final String modelType;

	public EdgeFactory(ActivityDiagramWorkspace workspace, String shapeType, String modelType)
	{
		super(workspace);
		this.shapeType = shapeType;
		this.modelType = modelType;
	}

	@Override
	public ElementHandler create(ActivityDiagramWorkspace workspace, JsonObject obj)
	{
		// An object with no "id" key gets a null id.
		return new ConnectorHandler(workspace, obj, IdGenerator.idOf(obj), shapeType, modelType);
	}

	/**
	 * The factory as it is; the callers' form configures it in one expression.
	 */
	public EdgeFactory configured()
	{
		return this;
	}
}
