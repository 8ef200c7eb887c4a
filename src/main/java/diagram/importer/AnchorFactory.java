/*
 * Turns each JSON entry it receives into an AnchorElement builder and keeps no state beyond the
 * context it passes up.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.DiagramContext;

public class AnchorFactory extends ElementConsumer
{
	public AnchorFactory(DiagramContext context)
	{
		super(context);
	}

	@Override
	public ElementBuilder createBuilder(DiagramContext context, JsonObject json)
	{
		return new AnchorElement(context, json);
	}
}
