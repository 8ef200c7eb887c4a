/*
 * Creates message builders, taking one step of the shared InteractionIdGenerator per message so
 * that each message gets its own row index and id. It gives every message the same
 * InteractionRegistry, which holds anchors, activations and operands.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.DiagramContext;
import diagram.asm.InteractionIdGenerator;
import diagram.asm.InteractionRegistry;

public class MessageFactory extends ElementConsumer
{
	public MessageFactory(DiagramContext context, InteractionIdGenerator idGenerator, InteractionRegistry anchors)
	{
		super(context);
		this.idGenerator = idGenerator;
		this.anchors = anchors;
	}

	private final InteractionIdGenerator idGenerator;
	private final InteractionRegistry anchors;

	@Override
	public ElementBuilder createBuilder(DiagramContext context, JsonObject json)
	{
		// The index and the id are both read after this next(), so they describe the same step.
		this.idGenerator.next();
		int index = this.idGenerator.current();
		String messageId = this.idGenerator.messageId();

		return new MessageElement(context, json, index, messageId, this.anchors);
	}
}
