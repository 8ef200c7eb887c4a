/*
 * Collects the handlers that ElementFactory consumers make from JSON arrays, then drives them
 * through two passes: every handler builds its element, and only after that does each one join the
 * others it names. Handlers are kept in the order they were added, which resolve follows. They are
 * also kept by id, which connectors and idref lookups use.
 */
package app.diagram.json2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.validation.ModelElement;
import app.account.validation.SkinParams;
import app.diagram.DiagramModel;
import app.diagram.json.ActivityDiagramFactory;
import app.generation.ActivityDiagramSettings;

/**
 * One JSON import into a diagram: the handlers of its elements, by id.
 */
public class ActivityDiagramWorkspace
{
	public final DiagramModel diagram;

	private final List<ElementHandler> handlers = new ArrayList<>();
	/**
	 * Handlers without an id are stored under the null key, which HashMap accepts, so
	 * getHandler(null) returns the last of them added.
	 */
	private final Map<String, ElementHandler> handlersById = new HashMap<>();

	/**
	 * The factory and the settings come with the caller's form; the import reads neither.
	 */
	public ActivityDiagramWorkspace(DiagramModel diagram, ActivityDiagramFactory factory,
		ActivityDiagramSettings settings)
	{
		this.diagram = diagram;
	}

	/**
	 * A later handler with the same id hides the earlier one from getHandler; both are built.
	 */
	public void addHandler(ElementHandler handler)
	{
		handlers.add(handler);
		handlersById.put(handler.id, handler);
	}

	public ElementHandler getHandler(String id)
	{
		return handlersById.get(id);
	}

	SkinParams getModelRepository()
	{
		return diagram.getProject().getSkinParams();
	}

	/**
	 * Builds every handler in the order added, then joins each, so a connector finds its ends
	 * built whatever the order of the arrays.
	 */
	public void resolve()
	{
		// A handler may add others while it builds; those are built and joined by it.
		List<ElementHandler> added = new ArrayList<>(handlers);
		// Iterating a copy lets build add handlers to the list without a
		// ConcurrentModificationException. Handlers added during this pass are not part of it.
		for (ElementHandler handler : added)
		{
			handler.initialize();
		}
		for (ElementHandler handler : added)
		{
			handler.connect();
		}
	}

	/**
	 * The model element the handler of the id built, or null.
	 */
	public ModelElement findElement(String id)
	{
		ElementHandler handler = getHandler(id);
		return handler == null ? null : handler.getModelElement();
	}
}
