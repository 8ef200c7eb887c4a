/*
 * Builds an interaction occurrence whose text comes from the "strings" field and which is fitted
 * to its participants only after all builders exist. postBuild looks up each participant uid in
 * the context and adds every model element it finds to the occurrence's covered elements. It also
 * stretches the view horizontally over the graphic nodes it finds, with 20 pixels of padding on
 * each side. The vertical position is the layout row of the sequence index handed in by
 * InteractionOccurrenceFactory, with a fixed height of 40.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import app.account.validation.GroupElement;
import app.account.validation.ModelElement;
import app.diagram.parse.JsonHelper;
import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;
import diagram.asm.DiagramLayout;
import app.model.DiagramElement;
import app.diagram.DiagramElement2;

public class InteractionOccurrenceElement extends ElementBuilder
{
	public InteractionOccurrenceElement(DiagramContext context, JsonObject json, int sequenceIndex)
	{
		super(context, json, JsonHelper.getString(json, "uid"));
		this.index = sequenceIndex;
	}

	/**
	 * Row index from the shared id generator; it is used only to place the view vertically.
	 */
	private final int index;

	@Override
	protected BuildResult createResult()
	{
		BuildResult result = super.buildResult("InteractionOccurrence", null, "InteractionOccurrence");
		GroupElement elem = (GroupElement) result.model;
		elem.setText(JsonHelper.getString(this.json, "strings"));
		return result;
	}

	@Override
	public void postBuild()
	{
		super.postBuild();

		// resize the fragment
		GroupElement explicitRef = (GroupElement)this.getModelElement();
		DiagramElement2 displayRef = (DiagramElement2)this.getGraphicNode();
		DiagramElement nodeRef = null;
		ModelElement meRef = null;
		// Despite their names, these collect the smallest x and the largest x plus width among the
		// participant nodes.
		int topEdge = Integer.MAX_VALUE;
		int bottomEdge = Integer.MIN_VALUE;

		// update the meta-model elements
		String[] participants = JsonHelper.getStringArray(this.json, "participantsUids");
		for (String participantUid : participants)
		{
			ElementBuilder builder = this.context.findElement(participantUid);
			// Uids that resolve to no builder are skipped; a builder without a node or without a
			// model element adds nothing to that part.
			if (builder != null)
			{
				nodeRef = builder.getGraphicNode();
				meRef = builder.getModelElement();
				if (nodeRef != null)
				{
					int nodeX = nodeRef.getX();
					int nodeWidth = nodeRef.getWidth();
					topEdge = Math.min(topEdge, nodeX);
					bottomEdge = Math.max(bottomEdge, nodeX + nodeWidth);
				}
				if (meRef != null)
					explicitRef.getCoveredElements(true).addMetaModelElement(meRef);
			}
		}
		// Vertical placement comes from the row alone and does not depend on the participants.
		int displayTop = DiagramLayout.rowY(index);
		displayRef.setY(displayTop);
		displayRef.setHeight(40);
		// Only when at least one participant had a graphic node; otherwise x and width stay as
		// they were built.
		if (topEdge != Integer.MAX_VALUE && bottomEdge != Integer.MIN_VALUE)
		{
			// Example: nodes at x 100 and x 300, each 120 wide, give 100 and 420, so the view gets
			// x 80 and width 360.
			bottomEdge += 20;
			topEdge -= 20;
			displayRef.setX(topEdge);
			displayRef.setWidth(bottomEdge - topEdge);
		}
	}
}
