/*
 * Builds a duration constraint, drawn as a connector between two anchored messages, that carries a
 * text specification taken from its "message" field. The link's uid joins the two anchor names, so
 * "a1" and "a2" give "a1-a2". Both ends are resolved through the shared InteractionRegistry by
 * anchor name, using the names that MessageElement passes to putAnchoredMessage in its
 * constructor, rather than by element uid in the context.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import app.account.validation.MessageTextElement;
import app.account.validation.TextBlockFactory;
import app.diagram.parse.JsonHelper;
import app.diagram.parse.LabelParser;
import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;
import diagram.asm.InteractionRegistry;

public class DurationConstraintElement extends LinkElement
{
	public DurationConstraintElement(DiagramContext context, JsonObject json, InteractionRegistry anchors)
	{
		super(context, json, false, "InteractionDiagramDurationConstraint", "InteractionDiagramDurationConstraintConnector", null,
				JsonHelper.getString(json, "anchor1") + "-" + JsonHelper.getString(json, "anchor2"),
				JsonHelper.getString(json, "anchor1"), JsonHelper.getString(json, "anchor2"));
		this.anchors = anchors;
	}

	private final InteractionRegistry anchors;

	@Override
	protected BuildResult createResult()
	{
		BuildResult result = super.createResult();
		// The model is expected to be a MessageTextElement; its specification becomes a new
		// CompositeValueSpecification whose body is the message text with its lines joined.
		MessageTextElement element = (MessageTextElement)result.model;
		String displayText = LabelParser.parseText(this.json, "message").joinLines(true).text;
		TextBlockFactory childSpec = (TextBlockFactory)this.modelFactory.createElement("CompositeValueSpecification");
		childSpec.setBody(displayText);
		element.setSpecification(childSpec);
		return result;
	}

	@Override
	protected ElementBuilder findSource(String uid)
	{
		return this.anchors.getAnchoredMessage(uid);
	}

	@Override
	protected ElementBuilder findTarget(String uid)
	{
		return this.anchors.getAnchoredMessage(uid);
	}
}
