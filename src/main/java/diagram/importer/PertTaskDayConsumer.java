/*
 * Reads the display fields of a PERT task and records the task's early start and early finish as
 * epoch-millisecond strings, counted in whole days from the current time. Fields with no display,
 * or with any other text, are ignored.
 */
package diagram.importer;

import com.google.gson.JsonElement;

import java.util.Calendar;
import java.util.function.Consumer;

import app.account.validation.PertTask;
import app.diagram.parse.JsonHelper;
import app.log.ErrorLog;

class PertTaskDayConsumer implements Consumer
{
	final PertTaskElement owner;
	final PertTask task;

	PertTaskDayConsumer(PertTaskElement owner, PertTask task)
	{
		this.owner = owner;
		this.task = task;
	}

	public void consume(JsonElement arg)
	{
		JsonElement dayJson = arg;
		String displayText = JsonHelper.getString(dayJson.getAsJsonObject(), "display");
		if (displayText != null)
		{
			if (displayText.startsWith("Early Start:"))
			{
				try
				{
					// Skips the "Early Start: Day " prefix and parses the rest: "Early Start: Day
					// 3" stores now plus 3 days, and a fraction such as 2.7 is cut to 2.
					float dayNumber = Float.parseFloat(displayText.substring("Early Start: Day ".length()).trim());
					Calendar calendar = Calendar.getInstance();
					calendar.add(Calendar.DAY_OF_YEAR, (int)dayNumber);
					long milliseconds = calendar.getTimeInMillis();
					this.task.setEarlyStart(String.valueOf(milliseconds));
				} catch (Exception ex)
				{
					// Text too short for the prefix, or not a number, is logged and leaves the
					// task unchanged.
					ErrorLog.error("Unknown PERTTask early start day value: " + displayText);
				}
			} else if (displayText.startsWith("Early Finish:"))
			{
				try
				{
					// Same rule with the "Early Finish: Day " prefix.
					float dayNumber = Float.parseFloat(displayText.substring("Early Finish: Day ".length()).trim());
					Calendar calendar = Calendar.getInstance();
					calendar.add(Calendar.DAY_OF_YEAR, (int)dayNumber);
					long milliseconds = calendar.getTimeInMillis();
					this.task.setEarlyFinish(String.valueOf(milliseconds));
				} catch (Exception ex)
				{
					ErrorLog.error("Unknown PERTTask early finish day value: " + displayText);
				}
			}
		}
	}

	@Override
	public void accept(Object arg)
	{
		// Entry point for the raw Consumer; an argument that is not a JsonElement throws
		// ClassCastException.
		this.consume((JsonElement)arg);
	}
}
