/*
 * Handles participant life events in the order they arrive, sharing one id generator whose current
 * value is the row. Only ACTIVATE yields a builder; the other events change earlier state and
 * return null, so they add no element. Open bars are kept per participant as a stack, so nested
 * activations close innermost first.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import app.diagram.parse.JsonHelper;
import diagram.asm.DiagramContext;
import diagram.asm.InteractionIdGenerator;
import diagram.asm.InteractionRegistry;

/**
 * Reads the life events of the participants: an activation starts a bar on its own row, a
 * deactivation closes the participant's innermost open bar at the current row, a creation marks
 * the next message as the one that creates the participant, a destruction ends its lifeline.
 */
public class MessageParser extends ElementConsumer
{
	public MessageParser(DiagramContext context, InteractionIdGenerator idGenerator, InteractionRegistry registry)
	{
		super(context);
		this.idGenerator = idGenerator;
		this.registry = registry;
	}

	private final InteractionIdGenerator idGenerator;
	private final InteractionRegistry registry;
	/**
	 * The open activations of each participant, innermost first.
	 */
	private final Map<String, Deque<ActivationShape>> open = new HashMap<>();

	@Override
	public ElementBuilder createBuilder(DiagramContext context, JsonObject json)
	{
		String participantUid = JsonHelper.getString(json, "participantUid");
		// A missing lifeLineEventType reads as empty and matches no branch, so the event is
		// dropped.
		String eventType = JsonHelper.getString(json, "lifeEventType", "");
		if ("ACTIVATE".equals(eventType))
		{
			// The row is advanced first, so the bar starts on a row of its own and both the id and
			// the start read the new value.
			this.idGenerator.next();
			ActivationShape activation = new ActivationShape(context, json, this.idGenerator.activationId(), participantUid,
					this.idGenerator.current(), this.idGenerator);
			this.registry.addActivation(participantUid, activation);
			// For A activated at row 1 and again at row 2, a deactivation at row 5 closes the row
			// 2 bar and the next one closes the row 1 bar.
			this.open.computeIfAbsent(participantUid, uid -> new ArrayDeque<>()).push(activation);
			return activation;
		}
		if ("DEACTIVATE".equals(eventType))
		{
			Deque<ActivationShape> activations = this.open.get(participantUid);
			// A deactivation with no open bar for the participant is ignored; it ends at the
			// current row without advancing it.
			if (activations != null && !activations.isEmpty())
				activations.pop().setPosition(this.idGenerator.current());
		} else if ("CREATE".equals(eventType))
		{
			// the message that follows takes the next row
			this.registry.markVisited(participantUid, this.idGenerator.current() + 1);
		} else if ("DESTROY".equals(eventType))
		{
			// Only a builder that is a LifelineElement is marked; other builders and unknown uids
			// are ignored.
			ElementBuilder lifeline = context.findElement(participantUid);
			if (lifeline instanceof LifelineElement)
				((LifelineElement)lifeline).markDestroyed();
		}
		return null;
	}
}
