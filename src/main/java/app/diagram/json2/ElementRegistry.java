/*
 * Records, for each reference name, the ids of the top-level handlers registered under it. It also
 * makes sure one named element handler exists for that name under id idPrefix + "_" + ref, built
 * at once with initialize then finish.
 */
package app.diagram.json2;

import com.google.gson.JsonObject;

public class ElementRegistry
{
	private final ContextProvider context;
	private final String idPrefix;
	private app.collect.MultiMap<String, String> aliases;

	public ElementRegistry(ContextProvider context)
	{
		this.idPrefix = common.style.DefaultStyle.idPrefix();
		this.aliases = new app.collect.MultiMap<>();
		this.context = context;
	}

	public void register(String ref, ElementHandler handler,
		ActivityDiagramWorkspace builder)
	{
		// Handlers that have a parent are ignored entirely: they get no alias and cause no named
		// element.
		if (handler.getParent() != null) return;

		aliases.put(ref, handler.id);

		final String id = idPrefix + "_" + ref;
		// The named element is created only the first time an id is seen; later registrations of
		// the same ref only add aliases.
		if (builder.getHandler(id) == null)
		{
			JsonObject def = new JsonObject();
			def.addProperty("id", id);
			def.addProperty("name", ref);

			NamedElementHandler named = new NamedElementHandler(
				context, builder, def, id, ref);

			builder.addHandler(named);

			named.initialize();
			named.finish();
		}
	}

	public String[] lookup(String ref)
	{
		return aliases.getAll(ref, String.class);
	}
}
