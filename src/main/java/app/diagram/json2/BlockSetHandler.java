/*
 * Creates a BlockHandler for each block JSON object, giving it this factory's parent, the
 * "childrenIdref" id-reference key, and any override element registered for its id. expandChildren
 * walks a parent's "children" array with a child factory whose parent is that handler. The child
 * factory shares the override map and copies the two flags.
 */
package app.diagram.json2;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import app.account.validation.ModelElement;

public class BlockSetHandler extends ElementFactory
{
	private Map<String, ModelElement> overrides;
	private boolean noDiagram;
	private boolean createNew;
	private final ElementHandler parent;

	public BlockSetHandler(ActivityDiagramWorkspace builder,
		ElementHandler parent)
	{
		super(builder);
		
		this.overrides = new HashMap<>();
		this.noDiagram = false;
		this.createNew = false;

		this.parent = parent;
	}
	
	public BlockSetHandler(ActivityDiagramWorkspace builder)
	{
		this(builder, null);
	}

	/**
	 * Registering any override turns on noDiagram and createNew for every handler this factory
	 * creates afterwards, not only the one whose id was overridden.
	 */
	public BlockSetHandler putOverride(String id, ModelElement elem)
	{
		overrides.put(id, elem);
		noDiagram = true;
		createNew = true;
		return this;
	}

	@Override
	public ElementHandler create(
		ActivityDiagramWorkspace builder, JsonObject obj)
	{
		String id = IdGenerator.idOf(obj);
		BlockHandler handler = new BlockHandler(builder, obj, id);
		handler.setParent(parent);
		handler.addIdrefKey("childrenIdref");
		ModelElement override = overrides.get(id);
		if (override != null)
		{
			handler.existing = override;
		}
			
		handler.noDiagramNode = noDiagram;
		handler.createNew = createNew;
		
		return handler;
	}

	@Override
	public void expandChildren(ElementHandler parent)
	{
		BlockSetHandler factory = 
			new BlockSetHandler(workspace, parent);
		// The map is shared by reference, so overrides put through either factory afterwards are
		// seen by both.
		factory.overrides = overrides;
		factory.noDiagram = noDiagram;
		factory.createNew = createNew;
		// Each element of the children array is handed to the child factory in turn.
		parent.getArray("children")
			.forEach(factory);
		super.expandChildren(parent);
	}
}
