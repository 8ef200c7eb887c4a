/*
 * Used by NodeFactory for each JSON node. build makes a model element of the model type, named by
 * "name", and a shape of the shape type that shows it. It then copies the JSON "bounds" onto the
 * shape. The static getId and idOf read the object's "id" for the factories.
 */
package app.diagram.json2;

import com.google.gson.JsonObject;

import app.creation.ElementResult;
import app.account.validation.ModelElement;
import app.model.DiagramElement;

/**
 * Handler of a node: a model element shown by a shape at the JSON bounds.
 */
public class IdGenerator extends ElementHandler
{
	/**
	 * The model element and the shape that create() built.
	 */
	public static class BuildResult
	{
		/**
		 * Carries create's pair so that an override of create can return both elements.
		 */
		public final ModelElement modelElement;
		public final DiagramElement shape;

		public BuildResult(ModelElement modelElement, DiagramElement shape)
		{
			this.modelElement = modelElement;
			this.shape = shape;
		}
	}

	private final String shapeType;
	private final String modelType;

	public IdGenerator(ActivityDiagramWorkspace workspace, JsonObject json, String id,
		String shapeType, String modelType)
	{
		super(workspace, json, id);
		this.shapeType = shapeType;
		this.modelType = modelType;
	}

	/**
	 * The object's "id", or null when it has none.
	 */
	public static String getId(JsonObject obj)
	{
		return ElementHandler.getString(obj, "id");
	}

	public static String idOf(JsonObject obj)
	{
		return getId(obj);
	}

	@Override
	protected ElementResult build()
	{
		BuildResult result = create();
		// create's pair is always wrapped as built.
		return new ElementResult(id, result.modelElement, result.shape, true);
	}

	protected BuildResult create()
	{
		ModelElement model = createModelElement(modelType, getAttribute("name"));
		DiagramElement shape = (DiagramElement)createDiagramElement(shapeType);
		shape.setModelElement(model);

		// The bounds are rounded to whole pixels: x 10.5 gives 11. Without bounds the shape stays
		// at (0, 0) with no size.
		if (json.has("bounds"))
		{
			JsonObject bounds = json.getAsJsonObject("bounds");
			// Math.round rounds halves upward, so 2.5 gives 3 and -2.5 gives -2.
			shape.setBounds(
				Math.round(bounds.get("x").getAsFloat()),
				Math.round(bounds.get("y").getAsFloat()),
				Math.round(bounds.get("width").getAsFloat()),
				Math.round(bounds.get("height").getAsFloat()));
		}
		return new BuildResult(model, shape);
	}
}
