/*
 * Creates one PropertyHandler of this factory's fixed PropertyKind per property JSON object. Each
 * handler gets the owner as its parent and "childrenIdref" as an id-reference key.
 */
package app.diagram.json2;

import com.google.gson.JsonObject;

public class PropertyFactory extends ElementFactory
{
	private final ElementHandler owner;
	private final PropertyKind kind;

	public PropertyFactory(ActivityDiagramWorkspace builder,
		ElementHandler owner, PropertyKind kind)
	{
		super(builder);
		this.owner = owner;
		this.kind = kind;
	}

	@Override
	public ElementHandler create(
		ActivityDiagramWorkspace builder, JsonObject obj)
	{
		String id = IdGenerator.idOf(obj);

		ElementHandler property = new PropertyHandler(
			builder, obj, id, kind);
		property.setParent(owner);
		property.addIdrefKey("childrenIdref");

		return property;
	}
}
