/*
 * Builds one sequence-diagram message as a link between two participants, placed on the layout row
 * of its sequence index. The constructor registers the message under its "anchor" name in the
 * shared InteractionRegistry so that duration constraints can find it, and resolveLinks creates
 * any attached notes. createResult sets the message sort, the return action and the enclosing
 * operand. postBuild runs once graphic nodes exist: it routes the line through activation boxes
 * when present, draws a loop for self-messages, positions the notes and fits the bounds around the
 * points.
 */
package diagram.importer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

import app.account.validation.ActivationBox;
import app.account.validation.ArrowElement;
import app.account.validation.FragmentElement;
import app.diagram.parse.JsonHelper;
import app.diagram.parse.LabelParser;
import app.diagram.parse.TextBlock;
import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;
import diagram.asm.DiagramLayout;
import diagram.asm.InteractionRegistry;
import app.diagram.ComponentBase;
import app.model.DiagramElement;
import app.diagram.DiagramElement2;

public class MessageElement extends LinkElement
{
	/**
	 * sequenceIndex selects the row and drives the activation and operand lookups; uid and the two
	 * participant uids become the link's id and its ends.
	 */
	public MessageElement(DiagramContext context, JsonObject json, int sequenceIndex, String uid, InteractionRegistry anchors)
	{
		super(context, json, false, "Message", "Message", null, uid,
				JsonHelper.getString(json, "participant1Uid"),
				JsonHelper.getString(json, "participant2Uid"));
		this.sequenceIndex = sequenceIndex;
		this.anchors = anchors;
		String anchor = JsonHelper.getString(json, "anchor");
		if (anchor != null)
			anchors.putAnchoredMessage(anchor, this);
	}

	private final InteractionRegistry anchors;
	private final int sequenceIndex;

	/**
	 * Stays null when the JSON has no notes, and postBuild tests for that.
	 */
	private NoteElement[] notes = null;

	public NoteElement[] getNotes()
	{
		return this.notes;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void resolveLinks()
	{
		super.resolveLinks();

		JsonArray notes = JsonHelper.getArray(this.json, "notes");
		// The counter starts at -1 so that the first note gets index 0 in its uid; each note and
		// its anchor are built by MessageNoteConsumer.
		if (notes != null && notes.size() > 0)
		{
			Collection<NoteElement> accum = new ArrayList<NoteElement>();
			AtomicInteger count = new AtomicInteger(-1);
			notes.forEach(new MessageNoteConsumer(this, count, accum));
			this.notes = accum.toArray(new NoteElement[accum.size()]);
		}
	}

	@Override
	protected BuildResult createResult()
	{
		BuildResult result = super.createResult();
		ArrowElement arrow = (ArrowElement)result.model;

		// update the sequence number label
		TextBlock messageNumber = LabelParser.parseText(this.json, "messageNumber");
		if (messageNumber.text != null && messageNumber.text.length() > 0)
			arrow.setSequenceNumber(messageNumber.text);

		// When the registry reports the target as visited at this index, the message gets sort 2
		// and a target LifelineElement has its row order set to this index; otherwise a dashed
		// line style marks the message as a return.
		if (this.anchors.isVisited(this.targetName, this.sequenceIndex))
		{
			arrow.setMessageSort(2);
			ElementBuilder builder = this.context.findElement(this.targetName);
			if (builder instanceof LifelineElement)
				((LifelineElement)builder).setOrder(this.sequenceIndex);
		} else
		{
			// check for return value
			String lineStyle = JsonHelper.getStringAt(this.json, new String[] { "colors", "lineStyle" }, "");
			if (LabelParser.isDashedLine(lineStyle))
			{
				arrow.setActionType(this.modelFactory.createElement("ActionTypeReturn"));
			}
		}
		// A message whose index falls inside an operand is added both to that operand's model
		// messages and to its links.
		InteractionOperandBuilder fragment = this.anchors.findCombinedFragment(this.sequenceIndex);
		if (fragment != null)
		{
			((FragmentElement)fragment.getModelElement()).getMessages(true).addElement(arrow);
			fragment.addLink(this);
		}
		// The view is marked fixed.
		result.view.setFixed(true);
		return result;
	}

	@Override
	public void postBuild()
	{
		super.postBuild();

		ArrowElement message = (ArrowElement)this.getModelElement();
		ComponentBase link = (ComponentBase)this.getGraphicNode();
		// The ends default to the link's own source and target nodes.
		DiagramElement2 from = link.getSourceNode();
		DiagramElement2 to = link.getTargetNode();
		// An activation box on the source at this index replaces the start node and becomes the
		// model's source activation; the target is handled the same way below.
		ActivationShape location = this.anchors.findActivation(this.sourceName, this.sequenceIndex);
		if (location != null)
		{
			// modify the from source
			message.setSourceActivation((ActivationBox)location.getModelElement());
			from = (DiagramElement2)location.getGraphicNode();
		}
		location = this.anchors.findActivation(this.targetName, this.sequenceIndex);
		if (location != null)
		{
			// modify the target
			message.setTargetActivation((ActivationBox)location.getModelElement());
			to = (DiagramElement2)location.getGraphicNode();
		}
		// If either end is missing, no points, note positions or bounds are set.
		if (from != null && to != null)
		{
			// Both ends attach at the horizontal centre of their node; x 100 with width 120 gives
			// 160.
			int m = from.getX() + (from.getWidth() / 2);
			int n = to.getX() + (to.getWidth() / 2);
			int y = DiagramLayout.rowY(this.sequenceIndex);
			link.addPoint(m, y);
			// A self-message leaves the centre, runs 40 pixels right and then 20 down, so its
			// final point lies 20 below the start. Sort 3 is used when both ends are the same
			// node, and 4 when they differ, as with two activations on one lifeline.
			if (this.sourceName.equals(this.targetName))
			{
				link.addPoint(m + 40, y);
				y += 20;
				link.addPoint(m + 40, y);
				if (from == to)
					message.setMessageSort(3);
				else
					message.setMessageSort(4);
			}
			// Notes sit 20 pixels above the line's final y, in the column one past the current
			// value of anchors.idCounter.
			if (this.notes != null)
			{
				for (NoteElement note : this.notes)
				{
					DiagramElement node = note.getGraphicNode();
					node.setY(y - 20);
					node.setX(DiagramLayout.columnX(this.anchors.idCounter.current() + 1));
				}
			}
			link.addPoint(n, y);

			// Example: points (160,200), (200,200), (200,220) and (160,220) span x 160 to 200 and
			// y 200 to 220, so the bounds are (150, 190, 60, 40).
			Point[] coordinates = link.getPoints();
			int smallestX = Integer.MAX_VALUE;
			int smallestY = Integer.MAX_VALUE;
			int largestX = Integer.MIN_VALUE;
			int largestY = Integer.MIN_VALUE;
			for (Point coordinate : coordinates)
			{
				smallestX = Math.min(smallestX, coordinate.x);
				largestX = Math.max(largestX, coordinate.x);
				smallestY = Math.min(smallestY, coordinate.y);
				largestY = Math.max(largestY, coordinate.y);
			}

			// pad the bounds by 10 pixels on each side
			link.setBounds(smallestX - 10, smallestY - 10, largestX - smallestX + 20, largestY - smallestY + 20);

		}
	}
}
