/*
 * Builds a stereotype definition from class-like JSON: its base class starts as "Class" and its
 * fields become tagged value definitions. The constructor strips the word "stereotype" from the
 * "stereotypes" list before anything reads that list. createResult titles the node with the joined
 * display lines and runs each field through StereotypeTagConsumer, which may also replace the base
 * class. It then records the result with the context.
 */
package diagram.importer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

import app.account.validation.SkinParams;
import app.account.validation.Stereotype2;
import app.account.validation.TaggedValueContainer;
import app.diagram.parse.JsonHelper;
import app.diagram.parse.LabelParser;
import app.diagram.parse.TextBlock;
import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;
import app.diagram.DiagramElement2;

public class StereotypeElement extends ElementBuilder
{
	public StereotypeElement(DiagramContext context, JsonObject json, String uid)
	{
		super(context, json, uid);

		// remove any reference to the 'stereotype' word in the stereotypes
		JsonArray stereotypes = JsonHelper.getArray(json, "stereotypes");
		if (stereotypes != null)
		{
			// Removal goes through the iterator so that the array can shrink while it is walked;
			// the match ignores case, so "Stereotype" and "STEREOTYPE" are removed too.
			for (Iterator<JsonElement> iter = stereotypes.iterator(); iter.hasNext();)
			{
				JsonElement entry = iter.next();
				try
				{
					// An entry that is not a plain string makes getAsString throw, and the empty
					// catch leaves that entry in place.
					String stereotype = entry.getAsString();
					if ("stereotype".equals(stereotype.toLowerCase()))
						iter.remove();
				} catch (Exception ex)
				{
				}
			}
		}
	}

	@Override
	protected BuildResult createResult()
	{
		TextBlock displayText = LabelParser.parseText(this.json, "display");
		displayText = displayText.joinLines(true);
		BuildResult result = super.buildResult("Stereotype", displayText.text, "Stereotype");

		// set up the properties of the stereotype
		Stereotype2 stereotype = (Stereotype2)result.model;
		DiagramElement2 view = (DiagramElement2)result.view;
		// Set before the fields are read, so an extends field can overwrite it.
		stereotype.setBaseClass("Class");
		JsonObject bodier = JsonHelper.getObject(this.json, "bodier");
		if (bodier != null)
		{
			JsonArray fields = JsonHelper.getArray(bodier, "fieldsToDisplay");
			fields.forEach(new StereotypeTagConsumer(this, stereotype));
		}
		view.setAutoSize(true);
		this.context.addEntry(result);
		return result;
	}

	/**
	 * Creates the container on first use and stores it on the stereotype, so later fields reuse
	 * the same one.
	 */
	static TaggedValueContainer getOrCreateTaggedValues(Stereotype2 stereotype, SkinParams modelFactory)
	{
		TaggedValueContainer collection = stereotype.getTaggedValues();
		if (collection != null)
			return collection;
		collection = (TaggedValueContainer)modelFactory.createElement("TaggedValueDefinitionContainer");
		stereotype.setTaggedValues(collection);
		return collection;
	}
}
