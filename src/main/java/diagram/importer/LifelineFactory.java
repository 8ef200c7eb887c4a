/*
 * Creates lifeline builders and advances a shared IdCounter for each one, so successive
 * participants get successive column indexes.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import app.diagram.parse.JsonHelper;
import diagram.asm.DiagramContext;
import diagram.asm.IdCounter;

public class LifelineFactory extends ElementConsumer
{
	public LifelineFactory(DiagramContext context, IdCounter idCounter)
	{
		super(context);
		this.idCounter = idCounter;
	}

	private final IdCounter idCounter;

	@Override
	public ElementBuilder createBuilder(DiagramContext context, JsonObject json)
	{
		// The counter moves before it is read, so the index passed is the value after this call's
		// next().
		idCounter.next();
		return new LifelineElement(context, json, JsonHelper.getString(json, "uid"), this.idCounter.current());
	}
}
