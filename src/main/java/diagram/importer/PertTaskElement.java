/*
 * Builds a PERT task node titled with its joined display lines and gives the model the number that
 * PertTaskFactory stored in "_taskId". It hands each field listed under bodier's "fieldsToDisplay"
 * to PertTaskDayConsumer, which fills in the early start and early finish.
 */
package diagram.importer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.account.validation.PertTask;
import app.diagram.parse.JsonHelper;
import app.diagram.parse.LabelParser;
import app.diagram.parse.TextBlock;
import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;
import app.diagram.DiagramElement2;

public class PertTaskElement extends ElementBuilder
{
	public PertTaskElement(DiagramContext context, JsonObject json, String uid)
	{
		super(context, json, uid);
	}

	@Override
	protected BuildResult createResult()
	{
		TextBlock displayText = LabelParser.parseText(this.json, "display");
		displayText = displayText.joinLines(true);
		BuildResult result = super.buildResult("PERTTask", displayText.text, "PERTTask");

		// set up the task body
		PertTask task = (PertTask)result.model;
		DiagramElement2 view = (DiagramElement2)result.view;
		// Defaults to 0 when the factory did not add "_taskId".
		int taskId = JsonHelper.getInt(this.json, "_taskId", 0);
		task.setTaskId(taskId);
		JsonObject bodier = JsonHelper.getObject(this.json, "bodier");
		// Without a bodier, no dates are set.
		if (bodier != null)
		{
			JsonArray fields = JsonHelper.getArray(bodier, "fieldsToDisplay");
			fields.forEach(new PertTaskDayConsumer(this, task));
		}
		view.setAutoSize(true);
		return result;
	}
}
