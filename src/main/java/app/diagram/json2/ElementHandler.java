package app.diagram.json2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.creation.ElementResult;
import app.account.validation.ModelElement;
import app.diagram.parse.JsonHelper;

/**
 * Builds the model element and the diagram element of one JSON object of an import.
 */
public abstract class ElementHandler
{
	protected final ActivityDiagramWorkspace workspace;
	protected final JsonObject json;
	protected final String id;

	private ElementResult result;

	protected ElementHandler(ActivityDiagramWorkspace workspace, JsonObject json, String id)
	{
		this.workspace = workspace;
		this.json = json;
		this.id = id;
	}

	protected abstract ElementResult build();

	/**
	 * The workspace calls it once for each handler, in the order the handlers were added.
	 */
	public void initialize()
	{
		result = build();
	}

	/**
	 * Runs after every handler of the workspace is built. A node has nothing to join.
	 */
	public void connect()
	{
	}

	/**
	 * Null until initialize() has run, and when the handler built none.
	 */
	public ModelElement getModelElement()
	{
		return result == null ? null : result.modelElement;
	}

	public Object getDiagramElement()
	{
		return result == null ? null : result.diagramElement;
	}

	public String getAttribute(String key)
	{
		return getString(json, key);
	}

	/**
	 * The element is kept as a root element of the project.
	 */
	protected ModelElement createModelElement(String type, String name)
	{
		return workspace.getModelRepository().createModelElement(type, name, true);
	}

	protected Object createDiagramElement(String type)
	{
		return workspace.diagram.createShape(type, true);
	}

	/**
	 * Null when the key is absent or holds JSON null.
	 */
	public static String getString(JsonObject obj, String key)
	{
		return JsonHelper.getString(obj, key);
	}

	/**
	 * The array itself, so changes show in obj; a new empty array when the key is absent or null.
	 */
	public static JsonArray getArray(JsonObject obj, String key)
	{
		return JsonHelper.getArray(obj, key);
	}
}
