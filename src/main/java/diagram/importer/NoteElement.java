/*
 * Builds a note node whose text goes into the model's documentation rather than its title, and
 * tells whether a link's JSON points at a note.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import app.account.validation.ModelElement;
import app.diagram.parse.JsonHelper;
import app.diagram.parse.LabelParser;
import app.diagram.parse.TextBlock;
import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;
import app.diagram.DiagramElement2;

public class NoteElement extends ElementBuilder
{
	public NoteElement(DiagramContext context, JsonObject json)
	{
		super(context, json, JsonHelper.getString(json, "uid"));
	}

	@Override
	protected BuildResult createResult()
	{
		// Lines are joined with the false flag here, while lifelines and PERT tasks pass true.
		TextBlock displayText = LabelParser.parseText(this.json, "display").joinLines(false);
		BuildResult result = super.buildResult("NOTE", "", "NOTE");
		ModelElement element = result.model;
		DiagramElement2 view = (DiagramElement2)result.view;
		ElementBuilder.setDocumentation(element, displayText.text);
		view.setAutoSize(true);
		return result;
	}

	/**
	 * Checks entity2Uid and then entity1Uid, skipping a missing uid; it returns true as soon as
	 * either resolves in the context to a NoteElement, so only notes already added to the context
	 * count.
	 */
	public static boolean referencesNote(JsonObject json, DiagramContext context)
	{
		// true if one anchor is a note
		String[] attrs = new String[] { "entity2Uid", "entity1Uid" };
		for (String worker : attrs)
		{
			String uid = JsonHelper.getString(json, worker);
			if (uid != null)
				if (context.findElement(uid) instanceof NoteElement)
					return true;
		}
		return false;
	}
}
