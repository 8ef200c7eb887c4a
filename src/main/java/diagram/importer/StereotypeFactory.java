/*
 * Turns each JSON entry into a StereotypeElement builder keyed by its "uid"; the element's
 * constructor cleans the stereotype list at this point.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import app.diagram.parse.JsonHelper;
import diagram.asm.DiagramContext;

public class StereotypeFactory extends ElementConsumer
{
	public StereotypeFactory(DiagramContext context)
	{
		super(context);
	}

	@Override
	public ElementBuilder createBuilder(DiagramContext context, JsonObject json)
	{
		return new StereotypeElement(context, json, JsonHelper.getString(json, "uid"));
	}
}
