/*
 * Builds an "Anchor" link, as both model and view, from its JSON through LinkElement.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.DiagramContext;

public class AnchorElement extends LinkElement
{
	public AnchorElement(DiagramContext context, JsonObject json)
	{
		super(context, json, true, "Anchor", "Anchor", null);
	}
}
