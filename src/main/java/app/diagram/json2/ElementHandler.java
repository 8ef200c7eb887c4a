/*
 * Base of every import handler: subclasses supply build, and the workspace calls initialize on all
 * handlers and then connect on all. initialize stores build's ElementResult, which the getters
 * read, and nests the handler under a parent set beforehand. connect nests the handlers named
 * under the idref keys. Nesting joins model elements and, where both sides have suitable types,
 * shapes. The static helpers read, rename and stereotype JSON and model data for subclasses.
 */
package app.diagram.json2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.creation.ElementResult;
import app.account.validation.ModelElement;
import app.account.validation.SkinParams;
import app.account.validation.Stereotype2;
import app.diagram.DiagramElement2;
import app.diagram.parse.JsonHelper;
import app.model.DiagramElement;

/**
 * Builds the model element and the diagram element of one JSON object of an import.
 */
public abstract class ElementHandler
{
	protected final ActivityDiagramWorkspace workspace;
	protected final JsonObject json;
	protected final String id;
	/** The model repository of the diagram's project. */
	protected final SkinParams project;

	/**
	 * Null until initialize runs. discard replaces it with an empty result.
	 */
	private ElementResult result;

	protected ElementHandler(ActivityDiagramWorkspace workspace, JsonObject json, String id)
	{
		this.workspace = workspace;
		this.json = json;
		this.id = id;
		// This is read at construction, so the workspace's diagram must already belong to a
		// project when the handler is made.
		this.project = workspace.getModelRepository();
	}

	protected abstract ElementResult build();

	/**
	 * The workspace calls it once for each handler, in the order the handlers were added.
	 */
	public void initialize()
	{
		result = build();
		// A nested element lies in its parent's element, in the model and in the view.
		if (parent != null)
		{
			// This relies on the parent having been built already. nest checks both elements and
			// joins nothing while the parent's result is still null.
			nest(parent, this);
		}
	}

	/**
	 * Runs after every handler of the workspace is built: the elements named under the idref keys
	 * move into this one.
	 */
	public void connect()
	{
		for (String key : idrefKeys)
		{
			// Ids that name no handler are passed over, and an id listed twice calls nest twice.
			for (String childId : getStringArray(json, key))
			{
				ElementHandler child = workspace.getHandler(childId);
				if (child != null)
				{
					nest(this, child);
				}
			}
		}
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

	private ElementHandler parent;
	private final List<String> idrefKeys = new ArrayList<>();

	public ElementHandler getParent()
	{
		return parent;
	}

	public void setParent(ElementHandler parent)
	{
		this.parent = parent;
	}

	/**
	 * Names a key of the JSON object whose array lists the ids of the elements that lie in this
	 * one.
	 */
	public void addIdrefKey(String key)
	{
		idrefKeys.add(key);
	}

	private static void nest(ElementHandler owner, ElementHandler child)
	{
		// Each side is joined on its own. A NamedElementHandler, which has a model element but no
		// shape, still gets its model element nested.
		if (owner.getModelElement() != null && child.getModelElement() != null)
		{
			owner.getModelElement().addChild(child.getModelElement());
		}
		// The owner must be a DiagramElement and the child a DiagramElement2. Any other pair,
		// including one with a null element, leaves the view unnested.
		if (owner.getDiagramElement() instanceof DiagramElement
			&& child.getDiagramElement() instanceof DiagramElement2)
		{
			((DiagramElement)owner.getDiagramElement()).addChildShape(
				(DiagramElement2)child.getDiagramElement());
		}
	}

	/**
	 * The second step of a handler added while the workspace resolves, run by whoever added it.
	 */
	public void finish()
	{
		connect();
	}

	public JsonArray getArray(String key)
	{
		return getArray(json, key);
	}

	/**
	 * A model element of the type and the shape of the diagram type that shows it.
	 */
	protected ElementResult createModelAndDiagram(String modelType, String name, String diagramType)
	{
		// Unlike IdGenerator.create, this sets no bounds on the shape.
		ModelElement model = createModelElement(modelType, name);
		DiagramElement shape = (DiagramElement)createDiagramElement(diagramType);
		shape.setModelElement(model);
		return new ElementResult(id, model, shape, true);
	}

	/**
	 * True when the handler built no model element: what it shows is held by the model already.
	 */
	protected boolean isRedundant()
	{
		// Also true before initialize and after discard.
		return getModelElement() == null;
	}

	/**
	 * Takes what the handler built out of the model and off the diagram. The model element comes
	 * as the relationship a relationship handler holds.
	 */
	protected void discard(Object model, Object diagramElement)
	{
		// Either argument may be null or of another type. Each is removed only when it has the
		// expected type, and the result is cleared in every case.
		if (model instanceof ModelElement)
		{
			((ModelElement)model).delete(null);
		}
		if (diagramElement instanceof DiagramElement)
		{
			workspace.diagram.removeElement((DiagramElement)diagramElement);
		}
		// Once this is cleared, getModelElement returns null, so nest, isRedundant and findElement
		// treat the handler as having built nothing.
		result = new ElementResult(id, null, null, false);
	}

	/**
	 * The strings of the array; an empty array when the key is absent.
	 */
	public static String[] getStringArray(JsonObject obj, String key)
	{
		return JsonHelper.getStringArray(obj, key);
	}

	/**
	 * Moves the value of one key to another; nothing happens when the object lacks the first.
	 */
	public static void renameProperty(JsonObject obj, String from, String to)
	{
		// For example, renaming "name" to "label" turns {"name": "x"} into {"label": "x"}. A value
		// already under the target key is replaced.
		if (obj.has(from))
		{
			obj.add(to, obj.remove(from));
		}
	}

	/**
	 * Gives the element the stereotype of the name from the project; a null name gives none.
	 */
	public static Stereotype2 applyStereotype(ModelElement element, String stereotype, SkinParams project)
	{
		// A null name returns before the element's stereotype collection is touched.
		if (stereotype == null)
		{
			return null;
		}
		return (Stereotype2)element.getStereotypeCollection(true).addStereotype(stereotype, project);
	}
}
