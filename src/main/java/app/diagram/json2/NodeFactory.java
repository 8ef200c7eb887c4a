/*
 * Serves as the Consumer of a JSON array of nodes: each object becomes an IdGenerator handler with
 * the factory's shape and model types and the object's own "id", or null if it has none.
 */
package app.diagram.json2;

import com.google.gson.JsonObject;

/**
 * Makes a node handler of one shape type and model type for each JSON object.
 */
public class NodeFactory extends ElementFactory
{
	private final String shapeType;
	private final String modelType;

	public NodeFactory(ActivityDiagramWorkspace workspace, String shapeType, String modelType)
	{
		super(workspace);
		this.shapeType = shapeType;
		this.modelType = modelType;
	}

	@Override
	public ElementHandler create(ActivityDiagramWorkspace workspace, JsonObject obj)
	{
		return new IdGenerator(workspace, obj, IdGenerator.idOf(obj), shapeType, modelType);
	}
}
