/*
 * Builds an activation bar for one participant. It records the row the bar starts at and, once
 * MessageParser closes it through setPosition, the row it ends at. createResult turns those rows
 * into a vertical box with DiagramLayout.rowY and attaches it to the lifeline found by the
 * participant's uid. The row counter is shared with the parser, so a bar that was never closed
 * reads the counter's row at build time.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import app.account.validation.ActivationBox;
import app.model.DiagramElement;
import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;
import diagram.asm.DiagramLayout;
import diagram.asm.IdCounter;
import diagram.asm.Span;

/**
 * An activation bar on a participant's lifeline, from the row it starts at to the row it ends
 * at. Messages of the rows it covers leave or reach the activation instead of the lifeline.
 */
public class ActivationShape extends ElementBuilder implements Span
{
	public ActivationShape(DiagramContext context, JsonObject json, String uid, String participantUid, int start, IdCounter rows)
	{
		super(context, json, uid);
		this.participantUid = participantUid;
		this.start = start;
		this.rows = rows;
	}

	private final String participantUid;
	private final int start;
	/**
	 * This is the same counter the parser advances; it is read only when end is still -1.
	 */
	private final IdCounter rows;
	/**
	 * -1 while no deactivation has closed the activation.
	 */
	private int end = -1;

	@Override
	public int getStart()
	{
		return this.start;
	}

	@Override
	public int getEnd()
	{
		return this.end;
	}

	@Override
	public void setPosition(int end)
	{
		this.end = end;
	}

	/**
	 * The bar is 10 pixels wide on the centre of the lifeline. An activation that is never closed
	 * reaches the last row of the diagram.
	 */
	@Override
	protected BuildResult createResult()
	{
		BuildResult result = super.buildResult("Activation", null, "Activation");
		ElementBuilder lifeline = this.context.findElement(this.participantUid);
		DiagramElement node = result.graphic;
		// The bar is placed across and added to the lifeline's activations only if the lifeline
		// was built first and has a graphic node; otherwise its x is left unchanged.
		if (lifeline != null && lifeline.getGraphicNode() != null)
		{
			DiagramElement head = lifeline.getGraphicNode();
			// With a head at x 100 and width 80, the bar starts at 100 + 40 - 5 = 135 and spans
			// 135 to 145, centred on 140; an odd width rounds down.
			node.setX(head.getX() + head.getWidth() / 2 - 5);
			if (lifeline.getModelElement() instanceof app.account.validation.LifelineElement)
				((app.account.validation.LifelineElement)lifeline.getModelElement()).getChildActivations(true).addActivation((ActivationBox)result.modelElement);
		}
		node.setWidth(10);
		// For start row 2 with no end and the counter at 9, last is 9: y is rowY(2) - 10 and
		// height is rowY(9) - rowY(2) + 20, which leaves 10 pixels beyond each end row.
		int last = (this.end == -1) ? this.rows.current() : this.end;
		node.setY(DiagramLayout.rowY(this.start) - 10);
		node.setHeight(DiagramLayout.rowY(last) - DiagramLayout.rowY(this.start) + 20);
		return result;
	}
}
