/*
 * Numbers PERT tasks in the order the factory sees them, starting at 1, by writing "_taskId" into
 * each JSON before creating its builder.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import app.diagram.parse.JsonHelper;
import diagram.asm.DiagramContext;

public class PertTaskFactory extends ElementConsumer
{
	public PertTaskFactory(DiagramContext context)
	{
		super(context);
	}

	/**
	 * The counter belongs to this factory instance, so numbering restarts with each new factory.
	 */
	private int taskCounter = 0;

	@Override
	public ElementBuilder createBuilder(DiagramContext context, JsonObject json)
	{
		// add a task Id to the json
		this.taskCounter++;
		json.addProperty("_taskId", this.taskCounter);
		return new PertTaskElement(context, json, JsonHelper.getString(json, "uid"));
	}
}
